/*
 * Holds the given ApiService as a public property and has no other members.
 */
package repositories

import g7.ApiService

class ContactRepository(
    val api: ApiService
)
