package app.data.repository;

import com.talrarix.myhome.data.model.distributions.Distributions;

import app.data.network.Result;

import kotlin.coroutines.Continuation;

public interface DistributionRepository {

    /**
     * Kotlin suspend function; the Object return is the Result or a suspension marker.
     */
    Object fetchDistributions(Continuation<? super Result<Distributions>> continuation);
}
