/*
 * Declares the backend's HTTP calls as a Retrofit interface, from which Retrofit builds an
 * implementation that sends one request per method call. Relative paths resolve against the
 * Retrofit instance's base URL, and path ids are filled in through @Path while request bodies go
 * through @Body. Most methods are suspend functions that return the parsed body and throw an
 * HttpException on a non-2xx status. Methods typed Response<...> instead hand back the status code
 * and error body as a value. The three methods returning c_2, the RxJava Single, send nothing
 * until they are subscribed.
 */
package g7

import com.app.tgtg.model.remote.AbortOrderResponse
import com.app.tgtg.model.remote.AllergensURLResponse
import com.app.tgtg.model.remote.AppSettings
import com.app.tgtg.model.remote.CancelOrderResponse
import com.app.tgtg.model.remote.EnvironmentListResult
import com.app.tgtg.model.remote.OrderListResult
import com.app.tgtg.model.remote.PushToken
import com.app.tgtg.model.remote.RedeemResponse
import com.app.tgtg.model.remote.RefreshToken
import com.app.tgtg.model.remote.RefreshTokenResult
import com.app.tgtg.model.remote.StoreLocationListResult
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserItemPreferences
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest
import com.app.tgtg.model.remote.discover.request.DiscoverSingleBucketRequest
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import com.app.tgtg.model.remote.discover.response.DiscoverSingleBucketResponse
import com.app.tgtg.model.remote.hiddenstores.request.RemoveHiddenStoreRequest
import com.app.tgtg.model.remote.hiddenstores.request.UnlockHiddenStoreRequest
import com.app.tgtg.model.remote.hiddenstores.response.RemoveHiddenStoreResponse
import com.app.tgtg.model.remote.hiddenstores.response.UnlockHiddenStoreResponse
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.requests.ConsentScreenEventRequest
import com.app.tgtg.model.remote.item.requests.GetPriceCalculationsRequest
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.item.requests.TrackingEventsRequest
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ListItemResponse
import com.app.tgtg.model.remote.mapService.GeoLocation
import com.app.tgtg.model.remote.mapService.request.LocationRequest
import com.app.tgtg.model.remote.mapService.response.ReverseLookupResponse
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse
import com.app.tgtg.model.remote.order.AdditionalAuthRequest
import com.app.tgtg.model.remote.order.OrderInfo
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.OrderResult
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.model.remote.order.request.CreatePaymentRequest
import com.app.tgtg.model.remote.order.request.ListActiveOrdersRequest
import com.app.tgtg.model.remote.order.request.ListOrdersRequest
import com.app.tgtg.model.remote.order.request.OrderConfirmedEmailRequest
import com.app.tgtg.model.remote.order.request.WouldBuyAgainRequest
import com.app.tgtg.model.remote.order.response.CreateOrderResponse
import com.app.tgtg.model.remote.order.response.PaymentResponse
import com.app.tgtg.model.remote.payment.PriceCalculation
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.payment.response.BiometricsResponse
import com.app.tgtg.model.remote.payment.response.DeleteCardResponse
import com.app.tgtg.model.remote.payment.response.PaymentMethodsReponse
import com.app.tgtg.model.remote.privacy.DeleteUserRequest
import com.app.tgtg.model.remote.privacy.ExportUserRequest
import com.app.tgtg.model.remote.store.requests.StoreRequest
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import com.app.tgtg.model.remote.support.response.SupportPictureUploadResponse
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestPollingIdRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestTokenRequest
import com.app.tgtg.model.remote.user.requests.DirectWebToAppLoginRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.model.remote.user.requests.LoginByThirdPartyRequest
import com.app.tgtg.model.remote.user.requests.ResendWelcomeEmailRequest
import com.app.tgtg.model.remote.user.requests.SelfOnboardRequest
import com.app.tgtg.model.remote.user.requests.SignUpByEmailRequest
import com.app.tgtg.model.remote.user.requests.SignUpByThirdPartyRequest
import com.app.tgtg.model.remote.user.response.EmailAuthenticateResponse
import com.app.tgtg.model.remote.user.response.EmailSignupResponse
import com.app.tgtg.model.remote.user.response.Impact
import com.app.tgtg.model.remote.user.response.LoginResponse
import com.app.tgtg.model.remote.voucher.request.AddVoucherRequest
import com.app.tgtg.model.remote.voucher.request.VoucherDetailRequest
import com.app.tgtg.model.remote.voucher.request.VoucherFilterRequest
import com.app.tgtg.model.remote.voucher.request.VoucherListRequest
import com.app.tgtg.model.remote.voucher.response.AddVoucherResponse
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import com.app.tgtg.model.remote.voucher.response.VoucherFilterResponse
import com.app.tgtg.model.remote.voucher.response.VoucherList

import io.reactivex.rxjava3.core.Single as c_2

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ApiService {
    /**
     * The static header withoutAuthorization: true is added to each request from this method; it
     * and sendAnonymousTrackingEvents are the only two calls that declare it.
     */
    @POST("api/app/v1/app_settings")
    @Headers("withoutAuthorization: true")
    suspend fun getAppSettings(): AppSettings

    @POST("api/app/v1/user_settings")
    suspend fun getUserSettings(): UserSettings

    /**
     * The returned c_2 is cold: nothing is sent until a subscriber attaches, and each new
     * subscription sends the request again, emitting the parsed body once or an error.
     */
    @POST("api/location/v1/lookup")
    fun reverseLookup(@Body location: GeoLocation): c_2<ReverseLookupResponse>

    @POST("api/location/v1/search")
    suspend fun searchLocation(@Body locationRequest: LocationRequest): SearchLocationResponse

    /**
     * With encoded = true Retrofit inserts the value without escaping, so callers must pass an
     * already URL-safe id; an id of "a/b" would become two path segments.
     */
    @POST("api/voucher/v3/{voucherId}")
    suspend fun getVoucherDetails(
        @Path("voucherId", encoded = true) voucherId: String,
        @Body request: VoucherDetailRequest,
    ): VoucherDetails

    /**
     * Uses the same voucherId slot as getVoucherDetails, followed by the fixed /storeFilterList
     * segment.
     */
    @POST("api/voucher/v3/{voucherId}/storeFilterList")
    suspend fun getVoucherStoreFilters(
        @Path("voucherId", encoded = true) voucherId: String,
        @Body request: VoucherFilterRequest,
    ): VoucherFilterResponse

    /**
     * The trailing slash is part of the path, so this call and discoverSingleBucket's "bucket"
     * path are separate endpoints under one prefix.
     */
    @POST("api/discover/v1/")
    suspend fun discoverAllBuckets(@Body data: DiscoverAllBucketsRequest): DiscoverAllBucketsResponse

    @POST("api/discover/v1/bucket")
    suspend fun discoverSingleBucket(@Body data: DiscoverSingleBucketRequest): DiscoverSingleBucketResponse

    /**
     * Keyed by paymentId, the same slot that additionalAuthorization and getPayment use.
     */
    @POST("api/payment/v3/{paymentId}/biometrics")
    suspend fun getBiometrics(
        @Path("paymentId", encoded = true) paymentId: String
    ): BiometricsResponse

    /**
     * Wrapping the result in Response means a rejected refresh, such as a 401, comes back as a
     * value the caller can read with code() instead of being thrown.
     */
    @POST("api/auth/v3/token/refresh")
    suspend fun refreshToken(@Body refreshToken: RefreshToken): Response<RefreshTokenResult>

    /**
     * Same endpoint as refreshToken in c_2 form; because the Single carries a Response, HTTP error
     * statuses still arrive as success values and only transport failures reach onError.
     */
    @POST("api/auth/v3/token/refresh")
    fun refreshTokenRequest(@Body refreshToken: RefreshToken): c_2<Response<RefreshTokenResult>>

    /**
     * Returning Unit discards the response body; a non-2xx status is still thrown.
     */
    @POST("api/auth/v3/logout")
    suspend fun logout()

    @POST("api/auth/v3/authByRequestPin")
    suspend fun authByRequestPin(@Body data: AuthByRequestPinRequest): LoginResponse

    @POST("api/auth/v3/authByRequestToken")
    suspend fun authByRequestToken(@Body data: AuthByRequestTokenRequest): LoginResponse

    /**
     * Unlike the other auth calls this returns Response, so each poll can check the status code
     * and read body(), which is null on a non-2xx reply, without catching an exception.
     */
    @POST("api/auth/v3/authByRequestPollingId")
    suspend fun authByRequestPollingId(@Body data: AuthByRequestPollingIdRequest): Response<LoginResponse>

    @POST("api/auth/v3/loginByDirectWebToAppLoginToken")
    suspend fun loginByDirectWebToAppToken(@Body data: DirectWebToAppLoginRequest): LoginResponse

    /**
     * Email authentication and email sign-up return their own response types, while the PIN, token
     * and third-party calls all return LoginResponse.
     */
    @POST("api/auth/v3/authByEmail")
    suspend fun authByEmail(@Body data: EmailAuthenticateRequest): EmailAuthenticateResponse

    @POST("api/auth/v3/signUpByEmail")
    suspend fun signUpByEmail(@Body data: SignUpByEmailRequest): EmailSignupResponse

    @POST("api/auth/v3/signUpByThirdParty")
    suspend fun signUpByThirdParty(@Body data: SignUpByThirdPartyRequest): LoginResponse

    @POST("api/auth/v3/loginByThirdParty")
    suspend fun loginByThirdParty(@Body data: LoginByThirdPartyRequest): LoginResponse

    /**
     * The trailing slash matters here too: getItem appends the item id to this same "api/item/v7/"
     * prefix.
     */
    @POST("api/item/v7/")
    suspend fun listItems(@Body request: ListItemRequest): ListItemResponse

    /**
     * Sends the whole UserItemPreferences object and returns the server's resulting preferences.
     */
    @POST("api/itempreferences/v1/{userId}/update")
    suspend fun updateItemPreferences(
        @Path("userId", encoded = true) userId: String,
        @Body data: UserItemPreferences
    ): UserItemPreferences

    /**
     * A POST with only the userId in the path and no body.
     */
    @POST("api/itempreferences/v1/{userId}/")
    suspend fun getItemPreferences(
        @Path("userId", encoded = true) userId: String,
    ): UserItemPreferences

    /**
     * Shares the itemId path prefix with setFavorite, getAllergensUrl and getPriceCalculations.
     */
    @POST("api/item/v7/{itemId}")
    suspend fun getItem(
        @Path("itemId", encoded = true) itemId: String,
        @Body request: ItemRequest,
    ): Item

    @POST("api/store/v4/{storeId}")
    suspend fun getStore(
        @Path("storeId", encoded = true) storeId: String,
        @Body request: StoreRequest,
    ): StoreInformation


    /**
     * Takes no body; updateUser sends a complete UserData and receives one back.
     */
    @POST("api/user/v1/")
    suspend fun getUser(): UserData

    @POST("api/user/v1/update")
    suspend fun updateUser(@Body data: UserData): UserData

    /**
     * A raw ResponseBody holds the connection until it is read or closed, so callers must close
     * it; the same applies to every ResponseBody-returning call here.
     */
    @POST("api/gdpr/v1/{userId}/deleteUser")
    suspend fun deleteUser(
        @Path("userId", encoded = true) userId: String,
        @Body data: DeleteUserRequest
    ): ResponseBody

    @POST("api/gdpr/v1/{userId}/exportUserData")
    suspend fun exportUserData(
        @Path("userId", encoded = true) userId: String,
        @Body data: ExportUserRequest
    ): ResponseBody

    /**
     * Takes no body and no path id.
     */
    @POST("api/map/v1/listAllBusinessLocationPicker")
    suspend fun listStoreLocations(): StoreLocationListResult

    @POST("api/impact/v1/{mobile_user_id}")
    suspend fun getImpact(
        @Path("mobile_user_id", encoded = true) userId: String
    ): Impact

    /**
     * Sends a full Impact object as the body and returns the raw response.
     */
    @POST("api/impact/v1/{mobile_user_id}/updateHasClickedOnImpactPrompt")
    suspend fun updateHasClickedOnImpactPrompt(
        @Path("mobile_user_id", encoded = true) userId: String,
        @Body data: Impact
    ): ResponseBody

    /**
     * Takes the same ListOrdersRequest as listInactiveOrders and returns the same OrderListResult
     * as the order list calls.
     */
    @POST("api/impact/v1/{mobile_user_id}/orderlist")
    suspend fun listImpactOrders(
        @Path("mobile_user_id", encoded = true) userId: String,
        @Body request: ListOrdersRequest
    ): OrderListResult

    /**
     * The general and item-scoped variants take the same PaymentMethodsRequest; the item variant
     * adds the itemId to the path.
     */
    @POST("api/paymentMethod/v1/")
    suspend fun getPaymentMethods(
        @Body data: PaymentMethodsRequest
    ): PaymentMethodsReponse


    @POST("api/paymentMethod/v1/item/{itemId}")
    suspend fun getPaymentMethodsForItem(
        @Path("itemId", encoded = true) itemId: String,
        @Body data: PaymentMethodsRequest
    ): PaymentMethodsReponse

    /**
     * The card to delete is identified in the body, not in the path.
     */
    @POST("api/paymentMethod/v1/savedpaymentmethod/delete")
    suspend fun deleteSavedPaymentMethod(
        @Body deleteCardRequest: DeleteCardRequest
    ): DeleteCardResponse

    /**
     * Removing is a suspend call, while unlocking below returns a c_2 and only runs on
     * subscription.
     */
    @POST("api/hiddenstore/v2/remove")
    suspend fun removeHiddenStore(@Body request: RemoveHiddenStoreRequest): RemoveHiddenStoreResponse

    @POST("api/hiddenstore/v2/unlock")
    fun unlockHiddenStore(@Body request: UnlockHiddenStoreRequest): c_2<UnlockHiddenStoreResponse>

    /**
     * Order creation is keyed by itemId; every later order call in this interface takes an orderId
     * instead.
     */
    @POST("api/order/v6/create/{itemId}")
    suspend fun createOrder(
        @Path("itemId", encoded = true) itemId: String,
        @Body createOrder: CreateOrderRequest
    ): CreateOrderResponse

    /**
     * The "/status" suffix returns OrderInfo, while the bare orderId path below returns the full
     * OrderResult.
     */
    @POST("api/order/v6/{orderId}/status")
    suspend fun getOrderStatus(
        @Path("orderId", encoded = true) orderId: String,
    ): OrderInfo

    @POST("api/order/v6/{orderId}")
    suspend fun getOrder(
        @Path("orderId", encoded = true) orderId: String,
    ): OrderResult

    /**
     * Active listing takes ListActiveOrdersRequest, while inactive listing takes
     * ListOrdersRequest.
     */
    @POST("api/order/v6/active")
    suspend fun listActiveOrders(
        @Body request: ListActiveOrdersRequest
    ): OrderListResult

    @POST("api/order/v6/inactive")
    suspend fun listInactiveOrders(
        @Body request: ListOrdersRequest
    ): OrderListResult

    /**
     * Takes only the orderId; the empty POST body is added automatically.
     */
    @POST("api/order/v6/{orderId}/markNotCollected")
    suspend fun markNotCollected(
        @Path("orderId", encoded = true) orderId: String,
    ): ResponseBody

    /**
     * Like markNotCollected, this sends nothing but the orderId.
     */
    @POST("api/order/v6/{orderId}/redeem")
    suspend fun redeemOrder(
        @Path("orderId", encoded = true) orderId: String,
    ): RedeemResponse

    /**
     * A failed rating is thrown as an HttpException, so the sheet can retry once after a 401.
     */
    @POST("api/order/v6/{orderId}/rate")
    suspend fun rateOrder(
        @Path("orderId", encoded = true) orderId: String,
        @Body orderRating: OrderRatingItem
    ): ResponseBody

    /**
     * Abort and cancel take the same CancelOrderRequest but hit different paths and return
     * different response types.
     */
    @POST("api/order/v6/{orderId}/abort")
    suspend fun abortOrder(
        @Path("orderId", encoded = true) orderId: String,
        @Body cancelOrderRequest: CancelOrderRequest
    ): AbortOrderResponse

    @POST("api/order/v6/{orderId}/cancel")
    suspend fun cancelOrder(
        @Path("orderId", encoded = true) orderId: String,
        @Body cancelOrderRequest: CancelOrderRequest
    ): CancelOrderResponse

    /**
     * A receiptId fills the same path slot that the other v6 order calls use for orderId.
     */
    @POST("api/order/v6/{receiptId}/sendOrderConfirmedEmail")
    suspend fun sendOrderConfirmedEmail(
        @Path("receiptId", encoded = true) receiptId: String,
        @Body data: OrderConfirmedEmailRequest
    ): ResponseBody

    /**
     * Returns the raw body, which must be closed like the other ResponseBody results.
     */
    @POST("api/order/v6/{orderId}/wouldBuyAgain")
    suspend fun wouldBuyAgain(
        @Path("orderId", encoded = true) orderId: String,
        @Body wouldBuyAgainRequest: WouldBuyAgainRequest,
    ): ResponseBody

    /**
     * Payment starts from an orderId; additionalAuthorization and getPayment then use a paymentId,
     * and all three return PaymentResponse.
     */
    @POST("api/order/v6/{orderId}/pay")
    suspend fun createPayment(
        @Path("orderId", encoded = true) orderId: String,
        @Body createPayment: CreatePaymentRequest
    ): PaymentResponse

    /**
     * Sends the extra authorization data for an existing payment.
     */
    @POST("api/payment/v3/{paymentId}/additionalAuthorization")
    suspend fun additionalAuthorization(
        @Path("paymentId", encoded = true) paymentId: String,
        @Body extraAuth: AdditionalAuthRequest
    ): PaymentResponse

    /**
     * A bodyless POST that returns the current PaymentResponse for that paymentId.
     */
    @POST("api/payment/v3/{paymentId}")
    suspend fun getPayment(
        @Path("paymentId", encoded = true) paymentId: String
    ): PaymentResponse

    /**
     * The favorite state travels in the body; the path only names the item.
     */
    @POST("api/item/v7/{itemId}/setFavorite")
    suspend fun setFavorite(
        @Path("itemId", encoded = true) itemId: String,
        @Body data: SetFavoriteRequest
    ): ResponseBody

    @POST("api/item/v7/{itemId}/getAllergensUrl")
    suspend fun getAllergensUrl(
        @Path("itemId", encoded = true) userId: String
    ): AllergensURLResponse

    /**
     * Returned as Response, so on a non-2xx status body() is null and the details are in
     * errorBody().
     */
    @POST("api/item/v7/{itemId}/getPriceCalculations")
    suspend fun getPriceCalculations(
        @Path("itemId", encoded = true) itemId: String,
        @Body request: GetPriceCalculationsRequest
    ): Response<List<PriceCalculation>>

    /**
     * Returns a raw body that must be closed.
     */
    @POST("api/user/v1/resendWelcomeEmail")
    suspend fun resendWelcomeEmail(
        @Body resendWelcomeEmailRequest: ResendWelcomeEmailRequest
    ): ResponseBody

    /**
     * The authenticated tracking call; the anonymous variant at the end of the interface adds the
     * withoutAuthorization header.
     */
    @POST("api/tracking/v1/events")
    suspend fun sendTrackingEvents(@Body request: TrackingEventsRequest): ResponseBody

    /**
     * The "add" path sits beside listVouchers' trailing-slash path under the same v3 prefix.
     */
    @POST("api/voucher/v3/add")
    suspend fun addVoucher(@Body request: AddVoucherRequest): AddVoucherResponse

    /**
     * A trailing slash separates this from the voucherId paths under the same prefix.
     */
    @POST("api/voucher/v3/")
    suspend fun listVouchers(@Body request: VoucherListRequest): VoucherList

    /**
     * A Response<ResponseBody> lets the caller check isSuccessful() and still close the body or
     * errorBody.
     */
    @POST("api/app/v1/savePushToken")
    suspend fun savePushToken(
        @Body pushToken: PushToken
    ): Response<ResponseBody>

    /**
     * The only GET in the interface; an absolute URL replaces the base URL entirely, so this call
     * ignores whichever environment the Retrofit instance points at.
     */
    @GET("https://meta.service.example/env/v1/list.json")
    suspend fun getEnvironmentList(): EnvironmentListResult

    /**
     * The token is inserted unescaped, so it must already be URL-safe; the result is a Response so
     * the caller can inspect the status.
     */
    @POST("api/user/v1/confirmEmail/{token}")
    suspend fun confirmEmail(
        @Path("token", encoded = true) token: String
    ): Response<ResponseBody>

    @Multipart
    @POST("api/support/v1/uploading/files")
    suspend fun uploadSupportFiles(
        @Part imageFile: List<MultipartBody.Part>
    ): SupportPictureUploadResponse

    /**
     * Returns a parsed ConsumerSupportResponse, while the refund-choice and business calls only
     * return raw bodies.
     */
    @POST("api/support/v2/consumer/")
    suspend fun submitConsumerSupport(
        @Body request: ConsumerSupportRequest
    ): ConsumerSupportResponse

    /**
     * The request type lives in the response package but is sent here as the request body.
     */
    @POST("api/support/v2/consumer/refund/choice")
    suspend fun submitConsumerRefundChoice(
        @Body request: ConsumerRefundChoiceRequest
    ): ResponseBody

    /**
     * This is the v1 business variant, whereas the consumer support calls use v2.
     */
    @POST("api/support/v1/business/")
    suspend fun submitBusinessSupport(
        @Body request: BusinessSupportRequest
    ): ResponseBody

    /**
     * Returns a raw body that must be closed.
     */
    @POST("api/selfonboarding/v1/selfonboard")
    suspend fun selfOnboard(
        @Body selfOnboardRequest: SelfOnboardRequest
    ): ResponseBody

    /**
     * Carries the same withoutAuthorization header as getAppSettings and posts to the
     * anonymousEvents path rather than the events path.
     */
    @POST("api/tracking/v1/anonymousEvents")
    @Headers("withoutAuthorization: true")
    suspend fun sendAnonymousTrackingEvents(@Body request: ConsentScreenEventRequest): ResponseBody
}
