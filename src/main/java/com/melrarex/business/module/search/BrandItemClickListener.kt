/*
 * Handles a tap on a brand list row by posting a StartBrotherEvent on the default EventBus,
 * carrying a BrandDetailFragment built from that row's data.
 */
package com.melrarex.business.module.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrarex.business.message.home.StartBrotherEvent
import com.ralnozo.core.bean.search.BrandBean
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.EventBus

internal object BrandItemClickListener : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // The row at position must be a BrandBean or the cast throws; being an object, one
        // instance serves every adapter it is set on.
        EventBus.getDefault().post(StartBrotherEvent(BrandDetailFragment.newInstance(adapter.data[position] as BrandBean) as SupportFragment))
    }
}
