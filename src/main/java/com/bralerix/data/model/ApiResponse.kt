/*
 * Generic API reply carrying an error code, an optional message and a payload, where code 0 means
 * success.
 */
package com.bralerix.data.model

import androidx.annotation.Keep

@Keep
data class ApiResponse<R>(val errorCode: Int = ERR_CODE_SUCCESSFUL, val errorMsg: String? = null, val data: R? = null) {
    companion object {
        const val ERR_CODE_SUCCESSFUL = 0

        /**
         * ERROR uses code -1, so hasSuccessful() returns false for it.
         */
        val ERROR = ApiResponse<Unit>(ERR_CODE_SUCCESSFUL - 1, "" , null)

        val EMPTY = ApiResponse<Unit>(ERR_CODE_SUCCESSFUL, "" , null)
    }

    fun hasSuccessful(): Boolean {
        return errorCode == ERR_CODE_SUCCESSFUL
    }
}
