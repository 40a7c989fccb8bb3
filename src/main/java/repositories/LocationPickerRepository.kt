/*
 * Only keeps the passed ApiService as a property and has no behavior of its own.
 */
package repositories

import g7.ApiService

class LocationPickerRepository(
    val api: ApiService
)
