/*
 * A one-argument callback that hands a loaded list of CollectProgramBean items to the fragment's
 * loadSusShowList.
 */
package com.melrarex.business.module.search

import com.ralnozo.core.bean.program.CollectProgramBean

private class SusListCallback(private val loader: LazyInitLoader) : Function1<ArrayList<CollectProgramBean>, Unit> {
    override fun invoke(it: ArrayList<CollectProgramBean>) {
        loader.fragment.loadSusShowList(it)
    }
}
