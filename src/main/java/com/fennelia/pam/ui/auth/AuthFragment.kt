package com.fennelia.pam.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.common.BaseViewModel
import app.common.ViewModelFragment

/**
 * A sign-in screen: its view model, made without an Application (the sign-in view models take
 * none), and its layout.
 */
abstract class AuthFragment<VM : BaseViewModel>(private val layout: Int, private val modelClass: Class<VM>) : ViewModelFragment() {
    /**
     * Set in onCreate; reading it earlier throws.
     */
    lateinit var model: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // NewInstanceFactory needs a no-argument constructor in modelClass.
        model = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(modelClass)
        // The base class gets the same instance as viewModel.
        viewModel = model
    }

    /**
     * The fragment attaches the view itself, so attachToRoot is false.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)
}
