/*
 * Suspend predicate that reports a stage complete only when its state is DataState.Success; a null
 * state gives false.
 */
package com.gallerex.sdk

class StageCompletionPredicate : suspend (DataState<*>?) -> Boolean {

    override suspend fun invoke(stageState: DataState<*>?): Boolean {
        return when (stageState) {
            is DataState.Success -> true
            else -> false
        }
    }
}
