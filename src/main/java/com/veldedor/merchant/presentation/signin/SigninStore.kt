/*
 * Holds the sign-in screen's state as an immutable State and derives each new State from the
 * previous one and an Action through reduce, starting from idle(). Each action replaces only the
 * fields it carries and copies the rest from the current state, but every action replaces
 * accepted.
 */
package com.veldedor.merchant.presentation.signin

import com.veldedor.domain.signin.entity.SigninState
import com.veldedor.presentation.state.ViewStore

class SigninStore : ViewStore<SigninStore.State, SigninStore.Action>(idle()) {

    sealed class Action {

        data class EnterUsername(
                val username: String,
                val usernameValidationState: ValidationState,
                val accepted: SigninState
        ) : Action()

        data class EnterPassword(
                val password: String,
                val passwordValidationState: ValidationState,
                val accepted: SigninState
        ) : Action()

        data class Accept(
                val accepted: SigninState
        ) : Action()
    }

    data class State(
            val username: String,
            val password: String,
            val usernameValidationState: ValidationState,
            val passwordValidationState: ValidationState,
            val accepted: SigninState
    )

    enum class ValidationState { UNKNOWN, VALID, EMPTY, INCORRECT }

    /**
     * For example, EnterUsername("a", VALID, X) applied to idle() yields username "a" with
     * usernameValidationState VALID and accepted X, while password stays "" and
     * passwordValidationState stays UNKNOWN.
     */
    override fun reduce(state: State, action: Action): State = when (action) {
        is Action.EnterUsername -> State(action.username, state.password, action.usernameValidationState, state.passwordValidationState, action.accepted)
        is Action.EnterPassword -> State(state.username, action.password, state.usernameValidationState, action.passwordValidationState, action.accepted)
        is Action.Accept -> State(state.username, state.password, state.usernameValidationState, state.passwordValidationState, action.accepted)
    }


    companion object {

        /**
         * Empty strings and UNKNOWN everywhere, so nothing counts as validated or accepted yet.
         */
        fun idle() = State("", "", ValidationState.UNKNOWN, ValidationState.UNKNOWN, SigninState.UNKNOWN)

    }
}
