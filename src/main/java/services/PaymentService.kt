package services

/**
 * Loads the payment methods shown on the payment details screen.
 */
class PaymentService
