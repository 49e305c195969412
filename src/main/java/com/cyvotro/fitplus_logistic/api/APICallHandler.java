/*
 * Callback pair for one API answer, where apiType lets a single handler tell calls apart.
 */
package com.cyvotro.fitplus_logistic.api;

import com.cyvotro.fitplus_logistic.model.base.Errors;

/**
 * Receives the answer of a call made through APICallManager.
 */
public interface APICallHandler {
    void onSuccess(APIType apiType, Object data);

    void onFailure(APIType apiType, int responseCode, Errors errors);
}
