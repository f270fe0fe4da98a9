package com.google.android.libraries.wear.common.result

/** Holds either a successful value or a [Failure] wrapping an error. */
@JvmInline
internal value class Result<out T>(val value: Any?) {

  /**
   * Null and any non-Failure value count as success.
   */
  val isSuccess: Boolean
    get() = value !is Failure<*>

  override fun toString(): String {
    return if (value is Failure<*>) {
      value.toString()
    } else {
      "Success($value)"
    }
  }

  companion object {
    /**
     * Returns a bare Failure, meant to be stored as a Result's value.
     */
    fun <T> createFailure(error: T): Any = Failure(error)
  }

  /** Wrapper for a failed result. */
  class Failure<T>(val error: T) {

    override fun equals(other: Any?): Boolean { return error == if (other is Failure<*>) other.error else return false }

    override fun hashCode(): Int = error?.hashCode() ?: 0

    override fun toString(): String = "Failure($error)"
  }
}
