package app.adapters

/** What a list adapter's rows report back to their screen (extended per list). */
interface AdapterCallback
