// Stand-in for Play services' ApiExceptionUtil.
package shared

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

object ApiErrors {
    /**
     * Always a plain ApiException, where ApiExceptionUtil gives a ResolvableApiException for a
     * status that has a resolution.
     */
    fun fromStatus(status: Status): ApiException = ApiException(status)
}
