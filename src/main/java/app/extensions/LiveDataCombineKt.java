/*
 * Builds a MediatorLiveData whose value is computed from two, three or four source LiveData
 * objects. Each overload keeps one readiness flag per source in a Ref.BooleanRef, shared by that
 * source's observer and a local Combine function. An observer sets its own flag and then calls
 * Combine, which reads every source's current value and calls onChange only once all flags are
 * true. Flags are never reset, so after every source has emitted once, any later emission from any
 * source recomputes. As with any MediatorLiveData, the sources are only observed while the
 * returned mediator has an active observer.
 */
package app.extensions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class LiveDataCombineKt {
  /**
   * Two-source version. Example: if A emits 1 first, nothing is set; when B then emits "x", the
   * value becomes onChange(1, "x"); a later A emission of 2 gives onChange(2, "x").
   */
  public static final <T, A, B> MediatorLiveData<T> combineAndCompute(LiveData<A> $this$combineAndCompute, final LiveData<B> other, final Function2<? super A, ? super B, ? extends T> onChange) {
    Intrinsics.checkNotNullParameter($this$combineAndCompute, "$this$combineAndCompute");
    Intrinsics.checkNotNullParameter(other, "other");
    Intrinsics.checkNotNullParameter(onChange, "onChange");
    // Flags sit in Ref.BooleanRef holders so that the anonymous observers and Combine can share
    // and change them. A source counts as ready only after its observer has been called, not
    // merely because it holds a value.
    final Ref.BooleanRef firstReady = new Ref.BooleanRef();
    firstReady.element = false;
    final Ref.BooleanRef secondReady = new Ref.BooleanRef();
    secondReady.element = false;
    final MediatorLiveData result = new MediatorLiveData();
    final class Combine extends Lambda implements Function0 {
      public final void update() {
        // Values are read with getValue instead of being taken from the observer argument, so each
        // computation sees the latest value of every source. A null source value is passed to
        // onChange unchanged.
        A data1 = $this$combineAndCompute.getValue();
        B data2 = other.getValue();
        // Emissions that arrive before every source has reported are dropped rather than computed
        // with missing inputs. setValue must run on the main thread, and that is where
        // MediatorLiveData delivers source changes.
        if (firstReady.element && secondReady.element)
          result.setValue(onChange.invoke(data1, data2));
      }

      Combine() {
        super(0);
      }

      @Override
      public Object invoke() {
        update();
        return Unit.INSTANCE;
      }
    }
    final Function0 combine = (Function0)new Combine();
    // Each observer marks its own source ready before calling Combine, so the emission that
    // completes the set triggers the first computation.
    result.addSource($this$combineAndCompute, (Observer)(new Observer<A>() {
      @Override
      public final void onChanged(A data) {
        firstReady.element = true;
        combine.invoke();
      }
    }));
    result.addSource(other, (Observer)(new Observer<B>() {
      @Override
      public final void onChanged(B data) {
        secondReady.element = true;
        combine.invoke();
      }
    }));
    return result;
  }

  /**
   * Three-source version with the same rule: nothing is set until A, B and C have each emitted,
   * and then each emission recomputes from all three current values.
   */
  public static final <T, A, B, C> MediatorLiveData<T> combineAndCompute(LiveData<A> $this$combineAndCompute, final LiveData<B> other, final LiveData<C> third, final Function3<? super A, ? super B, ? super C, ? extends T> onChange) {
    Intrinsics.checkNotNullParameter($this$combineAndCompute, "$this$combineAndCompute");
    Intrinsics.checkNotNullParameter(other, "other");
    Intrinsics.checkNotNullParameter(third, "third");
    Intrinsics.checkNotNullParameter(onChange, "onChange");
    final Ref.BooleanRef firstReady = new Ref.BooleanRef();
    firstReady.element = false;
    final Ref.BooleanRef secondReady = new Ref.BooleanRef();
    secondReady.element = false;
    final Ref.BooleanRef thirdReady = new Ref.BooleanRef();
    thirdReady.element = false;
    final MediatorLiveData result = new MediatorLiveData();
    final class Combine extends Lambda implements Function0 {
      public final void update() {
        A data1 = $this$combineAndCompute.getValue();
        B data2 = other.getValue();
        C data3 = third.getValue();
        if (firstReady.element && secondReady.element && thirdReady.element)
          result.setValue(onChange.invoke(data1, data2, data3));
      }

      Combine() {
        super(0);
      }

      @Override
      public Object invoke() {
        update();
        return Unit.INSTANCE;
      }
    }
    final Function0 combine = (Function0)new Combine();
    result.addSource($this$combineAndCompute, (Observer)(new Observer<A>() {
      @Override
      public final void onChanged(A data) {
        firstReady.element = true;
        combine.invoke();
      }
    }));
    result.addSource(other, (Observer)(new Observer<B>() {
      @Override
      public final void onChanged(B data) {
        secondReady.element = true;
        combine.invoke();
      }
    }));
    result.addSource(third, (Observer)(new Observer<C>() {
      @Override
      public final void onChanged(C data) {
        thirdReady.element = true;
        combine.invoke();
      }
    }));
    return result;
  }

  /**
   * Four-source version; the fourth source is named forth, and all four flags must be true before
   * onChange runs.
   */
  public static final <T, A, B, C, D> MediatorLiveData<T> combineAndCompute(LiveData<A> $this$combineAndCompute, final LiveData<B> second, final LiveData<C> third, final LiveData<D> forth, final Function4<? super A, ? super B, ? super C, ? super D, ? extends T> onChange) {
    Intrinsics.checkNotNullParameter($this$combineAndCompute, "$this$combineAndCompute");
    Intrinsics.checkNotNullParameter(second, "second");
    Intrinsics.checkNotNullParameter(third, "third");
    Intrinsics.checkNotNullParameter(forth, "forth");
    Intrinsics.checkNotNullParameter(onChange, "onChange");
    final Ref.BooleanRef firstReady = new Ref.BooleanRef();
    firstReady.element = false;
    final Ref.BooleanRef secondReady = new Ref.BooleanRef();
    secondReady.element = false;
    final Ref.BooleanRef thirdReady = new Ref.BooleanRef();
    thirdReady.element = false;
    final Ref.BooleanRef forthReady = new Ref.BooleanRef();
    forthReady.element = false;
    final MediatorLiveData result = new MediatorLiveData();
    final class Combine extends Lambda implements Function0 {
      public final void update() {
        A data1 = $this$combineAndCompute.getValue();
        B data2 = second.getValue();
        C data3 = third.getValue();
        D data4 = forth.getValue();
        if (firstReady.element && secondReady.element && thirdReady.element && forthReady.element)
          result.setValue(onChange.invoke(data1, data2, data3, data4));
      }

      Combine() {
        super(0);
      }

      @Override
      public Object invoke() {
        update();
        return Unit.INSTANCE;
      }
    }
    final Function0 combine = (Function0)new Combine();
    // $this$apply is the same object as result. Sources are attached in the order first, second,
    // third, forth before the mediator is returned.
    MediatorLiveData $this$apply = result;
    final Observer observer = (Observer)(new Observer<A>() {
      @Override
      public final void onChanged(A data) {
        firstReady.element = true;
        combine.invoke();
      }
    });
    $this$apply.addSource($this$combineAndCompute, observer);
    $this$apply.addSource(second, (Observer)(new Observer<B>() {
      @Override
      public final void onChanged(B data) {
        secondReady.element = true;
        combine.invoke();
      }
    }));
    $this$apply.addSource(third, (Observer)(new Observer<C>() {
      @Override
      public final void onChanged(C data) {
        thirdReady.element = true;
        combine.invoke();
      }
    }));
    $this$apply.addSource(forth, (Observer)(new Observer<D>() {
      @Override
      public final void onChanged(D data) {
        forthReady.element = true;
        combine.invoke();
      }
    }));
    return $this$apply;
  }
}
