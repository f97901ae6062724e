/*
 * Builds each activity's Kodein container lazily. It extends the closest parent container and
 * imports an activity module, which is empty here and which subclasses may override to add
 * activity-scoped bindings.
 */
package com.veldedor.presentation.activity

import androidx.appcompat.app.AppCompatActivity
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein

abstract class KodeinActivity : AppCompatActivity(), KodeinAware {

    /** Kodein **/
    private val appKodein by closestKodein()
    override val kodein = Kodein.lazy(false) {
        extend(appKodein)
        import(activityModule)
    }

    protected open val activityModule = Kodein.Module("activity", false) {

    }
    /** End Kodein **/

}
