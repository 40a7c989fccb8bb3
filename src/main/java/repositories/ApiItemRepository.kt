/*
 * Wraps an ApiService as a property and declares no methods.
 */
package repositories

import g7.ApiService

class ApiItemRepository(
    val api: ApiService
)
