/*
 * Immutable load status with an optional error message, built through the companion's factories.
 */
package app.data

/**
 * The state of a paged or refreshing load: idle before anything starts, then loading, success or
 * error with its message.
 */
data class LoadState(val status: Status, val message: String? = null) {

    enum class Status { IDLE, LOADING, SUCCESS, ERROR }

    companion object {
        /**
         * One shared instance, since an idle state never carries a message; equality is by value
         * either way.
         */
        val idle = LoadState(Status.IDLE)

        fun loading() = LoadState(Status.LOADING)

        fun success() = LoadState(Status.SUCCESS)

        fun error(message: String?) = LoadState(Status.ERROR, message)
    }
}
