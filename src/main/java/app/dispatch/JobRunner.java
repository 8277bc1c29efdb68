package app.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.util.Util;

class JobRunner {
  
  private final Handler handler;
  
  private boolean running;
  
  public JobRunner() {
    // Bound to the main looper, so deferred jobs run on the same thread that dispatch asserts.
    this.handler = new Handler(Looper.getMainLooper(), new MessageCallback());
  }
  
  public void dispatch(Job<?> job) {
    Util.assertMainThread();
    // A job dispatched while another one is running is posted to the main looper instead of running re-entrantly
    if (this.running) {
      this.handler.obtainMessage(1, job).sendToTarget();
    } else {
      this.running = true;
      job.run();
      this.running = false;
    }
  }
  
  private static class MessageCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message msg) {
      // Only code 1 is handled here; returning false lets the Handler's own handleMessage see any
      // other code.
      if (msg.what == 1) {
        ((Job<?>)msg.obj).run();
        return true;
      }
      return false;
    }
  }
}
