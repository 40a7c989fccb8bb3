// Stand-in for Play services' Tasks: a task that already holds its result or its failure.
package tasks

class ResultTasks<T> private constructor(private val result: T?, private val error: Exception?) {

    fun <E : Exception> getResult(type: Class<E>): T? {
        if (error != null) {
            if (type.isInstance(error)) throw type.cast(error)!!
            // Play services throws a RuntimeExecutionException here; this stub wraps the failure
            // in a plain RuntimeException.
            throw RuntimeException(error)
        }
        return result
    }

    companion object {
        fun <T> completed(result: T): ResultTasks<T> = ResultTasks(result, null)
        fun failed(error: Exception): ResultTasks<Any> = ResultTasks(null, error)
    }
}
