/*
 * Declares the contract for a search feature module. A Provider builds an implementation from
 * Dependencies, which carry only an Android Context. The result exposes a search fragment together
 * with sort, filter, photo-search and barcode-scanner collaborators for callers to use.
 */
package co.belvirex.app.di.dynamicfeatures.interfaces

import android.content.Context

import co.belvirex.app.modules.base.BaseFragment
import co.belvirex.app.utils.dataSources.barcodescanner.BarcodeScannerDataSourceInterface
import co.belvirex.app.utils.repositories.filter.FilterRepositoryInterface
import co.belvirex.app.utils.repositories.photosearch.PhotoSearchRepositoryInterface
import co.belvirex.app.utils.repositories.sort.SortRepositoryInterface

interface SearchFeatureInterface {

    interface Dependencies {
        val context: Context
    }

    interface Provider {

        fun get(dependencies: Dependencies): SearchFeatureInterface
    }

    val searchFragment: BaseFragment

    val sortRepository: SortRepositoryInterface
    val filterRepository: FilterRepositoryInterface
    val photoSearchRepository: PhotoSearchRepositoryInterface
    val barcodeScannerDataSource: BarcodeScannerDataSourceInterface
}
