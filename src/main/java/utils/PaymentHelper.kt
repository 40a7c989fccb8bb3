/*
 * Declares an empty class with no members, arguments or state.
 */
package utils

class PaymentHelper
