/*
 * Supplies a view binding and a new CreateModel to BaseVmFragment through its overrides; the
 * view-setup, observer, layout-fitting and lazy-load hooks are all empty, so the screen shows only
 * its inflated layout.
 */
package com.telvivo.copilot.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.telvivo.copilot.databinding.FragmentCreateBinding
import com.telvivo.copilot.model.CreateModel
import com.by.libcommon.base.BaseVmFragment

class CreateFrament:BaseVmFragment<CreateModel,FragmentCreateBinding>() {
    override fun initDataBind(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCreateBinding {
        // Uses the fragment's own layoutInflater rather than the passed one, and passes no parent
        // container.
        return FragmentCreateBinding.inflate(layoutInflater)
    }
    override fun createViewModel(): CreateModel {
        return CreateModel()
    }
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun createObserver() {
    }

    override fun fitsLayoutOverlap() {
    }

    override fun lazyLoadData() {

    }
}
