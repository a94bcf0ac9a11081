/*
 * Gives reflective read and write access to an AccountFragment's mBinding for one receiver
 * instance, casting the stored receiver on every access. name, owner and signature describe the
 * Kotlin property and its getter.
 */
package com.melrarex.business.module.mine

import com.melrarex.business.databinding.FragmentAccountBinding

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class AccountFragmentBindingRef(receiver: AccountFragment) : MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        return (receiver as AccountFragment).mBinding
    }

    /**
     * The value is cast, so anything other than a FragmentAccountBinding throws instead of being
     * stored.
     */
    override fun set(value: Any?) {
        (receiver as AccountFragment).mBinding = value as FragmentAccountBinding
    }

    override val name: String
        get() = "mBinding"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(AccountFragment::class.java)
    }

    override fun getSignature(): String {
        return "getMBinding()Lcom/melrarex/business/databinding/FragmentAccountBinding;"
    }
}
