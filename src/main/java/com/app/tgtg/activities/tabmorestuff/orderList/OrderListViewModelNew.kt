/*
 * Holds the paging state (page, isLoading, canLoadMore) and the three LiveData streams the order
 * list observes: order batches and errors wrapped in Event, plus a plain loading flag.
 */
package com.app.tgtg.activities.tabmorestuff.orderList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import analytics.Analytics

import com.app.tgtg.model.remote.Order

import errors.OrderListError

import events.Event

import orders.OrderRepository

class OrderListViewModelNew(val repository: OrderRepository) : ViewModel() {

    val tracker: Analytics = Analytics

    var page = 0

    var isLoading = false

    val orders = MutableLiveData<Event<List<Order>>>()

    val loadingState = MutableLiveData<Boolean>()

    val errors = MutableLiveData<Event<OrderListError>>()

    var canLoadMore = true

}
