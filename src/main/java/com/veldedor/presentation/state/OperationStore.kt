/*
 * Tracks one operation's lifecycle, starting Idle, with each action mapping straight to Started,
 * Failed carrying its throwable, or Success.
 */
package com.veldedor.presentation.state

class OperationStore : ViewStore<OperationStore.State, OperationStore.Action>(
    initialState = State.Idle()
) {

    /**
     * The prior state is ignored, so any action is accepted from any state, such as Success
     * straight from Idle.
     */
    override fun reduce(state: State, action: Action): State = when (action) {
        is Action.Start -> State.Started()
        is Action.Fail -> State.Failed(action.e)
        is Action.Success -> State.Success()
    }

    sealed class State {
        class Idle : State()
        class Started : State()
        class Failed(val e: Throwable) : State()
        class Success : State()
    }

    sealed class Action {
        class Start : Action()
        class Fail(val e: Throwable) : Action()
        class Success : Action()
    }
}
