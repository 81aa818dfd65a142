/*
 * Holds a product detail screen's state as LiveData and fills it from network calls run in
 * viewModelScope. loadProductDetail stores the id, shows loading, and starts the product request
 * and the extras load side by side. The nested callback posts the detail, the formatted like count
 * and the mapped virtual goods. toggleLike flips liked at once, then calls like or unlike and
 * writes the returned count back.
 */
package com.fennelia.pam.ui.products.detail

import api.ApiCallback
import util.formatLikes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieAnimationView
import com.fennelia.pam.data.common.objects.ErrorResponse
import com.fennelia.pam.data.likes.objects.LikeResponse
import com.fennelia.pam.data.likes.objects.UnlikeResponse
import com.fennelia.pam.data.product.objects.ProductDetailResponse
import com.fennelia.pam.ui.common.BaseViewModel
import network.ApiResult
import virtualgoods.VirtualGoodsMapper
import likes.LikeRepository
import kotlinx.coroutines.launch
import product.ProductService
import java.lang.ref.WeakReference
import extras.loadProductExtras

class ProductDetailViewModel : BaseViewModel() {
    val productDetail = MutableLiveData<ProductDetailResponse?>().apply { value = null }
    val liked = MutableLiveData<Boolean>().apply { value = false }
    val likesCount = MutableLiveData<String>().apply { value = "0" }

    /**
     * Set by loadProductDetail and read by toggleLike and retry, so calling either of those before
     * a load throws for an uninitialized lateinit.
     */
    lateinit var productId: String
    var likeAnimationView: WeakReference<LottieAnimationView>? = null

    fun loadProductDetail(productId: String) {
        this.productId = productId
        showLoading()
        // The two coroutines are independent, so the extras may finish before or after the detail.
        viewModelScope.launch {
            val result = ApiResult.safeApiCall(
                ProductService.api.getProduct(productId)
            )
            // The callback handles the result as soon as it is created.
            ProductDetailCallback(this@ProductDetailViewModel, result)
        }
        viewModelScope.launch {
            loadProductExtras(this@ProductDetailViewModel)
        }
    }

    fun toggleLike() {
        // A null value counts as false, so the first toggle always sets liked to true and sends a
        // like request.
        liked.value = !(liked.value ?: false)
        if (liked.value == true) {
            likeAnimationView?.get()?.d()
        } else {
            likeAnimationView?.get()?.setProgress(0f)
        }
        viewModelScope.launch {
            val result = if (liked.value == true) {
                LikeRepository.like(productId)
            } else {
                LikeRepository.unlike(productId)
            }
            // With no data nothing changes; a response of another type keeps the current likes.
            // For example, a LikeResponse with likeCount 12 stores 12 in the detail and
            // formatLikes(12) in likesCount.
            result.data?.let { data ->
                val newCount = when (data) {
                    is LikeResponse -> data.likeCount
                    is UnlikeResponse -> data.likeCount
                    else -> productDetail.value?.likes
                }
                // This edits the held response in place, which does not notify productDetail
                // observers; likesCount carries the visible update.
                productDetail.value?.likes = newCount
                likesCount.value = formatLikes(newCount)
            }
        }
    }

    override fun retry() {
        super.retry()
        loadProductDetail(productId)
    }

    class ProductDetailCallback(
        private val model: ProductDetailViewModel,
        result: ApiResult<ProductDetailResponse>
    ) : ApiCallback<ProductDetailResponse>(model, result, true) {
        override fun onSuccess(data: ProductDetailResponse?) {
            val detail = data
            model.productDetail.postValue(detail)
            model.likesCount.postValue(formatLikes(detail?.likes))
            model.virtualGoodsState.postValue(
                VirtualGoodsMapper.map(detail?.meta?.virtualGoodsIdentifiers)
            )
            // Loading is hidden only on success; on error, errorState is posted true after the
            // base handling.
            model.hideLoading()
        }

        override fun onError(response: ErrorResponse) {
            super.onError(response)
            model.errorState.postValue(true)
        }
    }
}
