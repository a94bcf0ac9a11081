/*
 * Binds the first level of an industry list. Each row shows an industry name and hosts a nested
 * RecyclerView whose ChangeIndustryChildAdapter lists that industry's children. Rows are inflated
 * through data binding in getItemView, which stores the binding as a view tag that
 * DataBindingViewHolder reads back. A click on a child with a non-blank id reaches
 * mOnItemChildClickListener only while the network is connected; otherwise a toast is shown.
 */
package com.melrarex.business.module.mine

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrarex.business.R
import com.ralnozo.core.bean.app.IndustryBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils

/**
 * 更换行业的RecycleView的Adapter(第一层)
 */
class ChangeIndustryAdapter(layoutResId: Int, data: List<IndustryBean>?) : BaseQuickAdapter<IndustryBean, ChangeIndustryAdapter.DataBindingViewHolder>(layoutResId, data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    /**
     * 创建ViewHolder
     */
    class DataBindingViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Returns the binding that getItemView tagged on regular rows; the cast throws if no
         * binding was stored under this tag, as on the empty view.
         */
        fun getBinding(): ViewDataBinding {
            return itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
        }

        /**
         * Returns the binding that getItemView tagged on the empty-view layout.
         */
        fun getEmptyBinding(): ViewDataBinding {
            return itemView.getTag(R.id.BaseQuickAdapter_viewholder_support) as ViewDataBinding
        }
    }

    override fun convert(helper: DataBindingViewHolder?, item: IndustryBean?) {
        if (null != helper && item != null) {
            if (helper.getBinding() != null) {
                // 28: 布局中绑定行业数据的变量id
                helper.getBinding().setVariable(28, item)
                helper.getBinding().executePendingBindings()

                helper.setText(R.id.tv_name, item.industry_name)

                //利用RecycleView装载子级
                val recycleViewChild = helper.getView<RecyclerView>(R.id.rv_list)
                // A new layout manager and child adapter are created on every bind, so a recycled
                // row always gets a nested list for its current item.
                recycleViewChild!!.layoutManager = LinearLayoutManager(mContext)
                // The third argument is true only for the group named 我的行业, which makes the child
                // adapter draw its names in bold.
                val mChangeIndustryChildAdapter = ChangeIndustryChildAdapter(R.layout.item_change_industry_child_list, item.children, item.industry_name == "我的行业")
                // Children whose id is null or blank are ignored without any feedback.
                mChangeIndustryChildAdapter.setOnItemClickListener { adapter, view, position ->
                    if ((adapter.data[position] as IndustryBean).id != null && !(adapter.data[position] as IndustryBean).id.isBlank()) {
                        //先进行网络判断。如果没网，则弹出提示
                        if (!NetWorkUtils.isConnected()){
                            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
                            return@setOnItemClickListener
                        }
                        // With no listener registered, the click has no effect.
                        mOnItemChildClickListener?.onBindIndustry(adapter.data[position] as IndustryBean)
                    }
                }
                // Disabling nested scrolling lets the outer list take the scroll gesture instead
                // of the inner list.
                recycleViewChild.isNestedScrollingEnabled = false
                recycleViewChild.adapter = mChangeIndustryChildAdapter
            }
        }
    }

    /**
     * Tags the binding under one of two ids depending on the layout: the empty view under
     * BaseQuickAdapter_viewholder_support and every other row under
     * BaseQuickAdapter_databinding_support. If inflation yields no binding, the base adapter
     * inflates the view instead, and getBinding would then fail for that row.
     */
    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutResId, parent, false)
        if (binding != null) {
            val view = binding.root
            if (layoutResId == R.layout.layout_empty_view) {
                view.setTag(R.id.BaseQuickAdapter_viewholder_support, binding)
            } else {
                view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            }
            return view
        }
        return super.getItemView(layoutResId, parent)

    }

    /**
     * 定义点击事件
     */
    interface OnItemChildClickListener {
        /**
         * 绑定行业信息type
         */
        fun onBindIndustry(bean: IndustryBean)
    }

    /**
     * Read on every child click, so it can be set or replaced after the adapter is attached.
     */
    var mOnItemChildClickListener: OnItemChildClickListener? = null
}
