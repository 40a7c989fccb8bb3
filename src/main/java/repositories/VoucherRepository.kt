/*
 * Voucher calls against the backend; every call except addVoucher reads the session user id from
 * AppConfig. Only addVoucher turns failures into an Either.Left, while the fetch methods let
 * exceptions propagate. fetchVouchers and fetchStoreFilters map a null list in the response to an
 * empty array, never null.
 */
package repositories

import com.app.tgtg.model.remote.voucher.Voucher
import com.app.tgtg.model.remote.voucher.request.AddVoucherRequest
import com.app.tgtg.model.remote.voucher.request.VoucherDetailRequest
import com.app.tgtg.model.remote.voucher.request.VoucherListRequest
import com.app.tgtg.model.remote.voucher.response.AddVoucherResponse
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import config.AppConfig
import g7.ApiService
import storage.SettingsStore

class VoucherRepository(
    val api: ApiService,
    val settingsStore: SettingsStore
) {
    /** Adds the voucher with [code] to the user's account: the added voucher, or the failure. */
    suspend fun addVoucher(code: String?): Either<Throwable, AddVoucherResponse> = try {
        Either.Right(api.addVoucher(AddVoucherRequest(code)))
    } catch (e: kotlinx.coroutines.CancellationException) {
        // Cancellation escapes the Either so the coroutine still stops. Any other Exception
        // becomes a Left, while an Error is not caught.
        throw e
    } catch (e: Exception) {
        Either.Left(e)
    }

    /** The user's vouchers. */
    suspend fun fetchVouchers(): Array<Voucher> =
        (api.listVouchers(VoucherListRequest(AppConfig.instance.getUser().userId)).vouchers ?: emptyList()).toTypedArray()

    /** One voucher's details. */
    suspend fun fetchVoucher(voucherId: String): VoucherDetails =
        api.getVoucherDetails(voucherId, VoucherDetailRequest(AppConfig.instance.getUser().userId))

    /** The stores where the voucher [voucherId] can be used. */
    suspend fun fetchStoreFilters(voucherId: String): Array<com.app.tgtg.model.remote.voucher.FilteredStore> =
        (api.getVoucherStoreFilters(voucherId, com.app.tgtg.model.remote.voucher.request.VoucherFilterRequest(AppConfig.instance.getUser().userId)).stores
            ?: emptyList()).toTypedArray()
}
