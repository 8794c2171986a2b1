/*
 * Contract for loyalty card data: two members publish Resource states through LiveData for the UI
 * to observe, while the three suspend members each return one Result.
 */
package app.data.repository

import androidx.lifecycle.LiveData

import com.talrarix.myhome.data.model.loyalty.Loyalty
import com.talrarix.myhome.data.model.loyalty.LoyaltyCardForm

import app.data.network.Resource
import app.data.network.Result

interface LoyaltyRepository {

    fun getLoyalty(id: Int): LiveData<Resource<Loyalty>>

    suspend fun getDefferedLoyalty(id: Int): Result<Loyalty>

    fun observeLoyaltyList(id: Int): LiveData<Resource<Loyalty>>

    suspend fun transformCard(form: LoyaltyCardForm): Result<Loyalty>

    suspend fun createCard(loyalty: Loyalty, form: LoyaltyCardForm): Result<Loyalty>
}
