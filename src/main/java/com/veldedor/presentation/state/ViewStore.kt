/*
 * Runs a one-way state loop: bound inputs become actions through a factory and a policy, all
 * actions pass through one subject, scan folds them with reduce on the reduce scheduler, and each
 * result is published to a behavior subject on the state scheduler. Factories see the latest
 * published state when their input arrives, and policies decide how overlapping inputs combine.
 */
package com.veldedor.presentation.state

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Given a factory and a state reader, builds the transformer that turns inputs into actions.
 */
typealias ActionPolicy<I, S, A> = ((I) -> (S) -> Observable<out A>, () -> S) -> ObservableTransformer<I, out A>

abstract class ViewStore<State : Any, Action : Any>(
    private val initialState: State,
    reduceScheduler: Scheduler = Schedulers.single(),
    stateScheduler: Scheduler = AndroidSchedulers.mainThread()!!
) {

    protected val stateSubject: BehaviorSubject<State> = BehaviorSubject.createDefault(initialState)
    private val actionSubject: PublishSubject<Action> = PublishSubject.create()

    // Reads the last state published on the state scheduler, which can lag actions still being
    // reduced.
    private val stateProvider: () -> State = { stateSubject.value!! }

    // transform runs from the base constructor, so overrides must not rely on subclass properties,
    // which are not yet set.
    init {
        transform(actionSubject)
            .observeOn(reduceScheduler)
            .scan(initialState, BiFunction<State, Action, State> { state, action -> reduce(state, action) })
            .observeOn(stateScheduler)
            .subscribe(stateSubject)
    }

    val state: Observable<State> get() = stateSubject

    // Each call adds its own subscription, and only onNext is forwarded, so an input completing
    // never ends the store; errors become StoreFatalError and, lacking an error callback, reach
    // RxJava's global handler.
    fun <Input> bind(
        input: Observable<Input>,
        factory: (Input) -> (State) -> Observable<out Action>,
        policy: ActionPolicy<Input, State, Action> = flatActionPolicy()
    ): Disposable = input
        .compose(policy(factory, stateProvider))
        .onErrorResumeNext(Function<Throwable, Observable<Action>> { e -> Observable.error(StoreFatalError(e)) })
        .subscribe(actionSubject::onNext)

    protected open fun transform(action: Observable<Action>): Observable<Action> = action
    protected abstract fun reduce(state: State, action: Action): State

    class StoreFatalError(cause: Throwable) : Error(
        "ActionFactory / ActionPolicy produced unrecoverable error",
        cause
    )
}

/**
 * flatMap keeps every input's actions running at once; the default canceler never emits.
 */
fun <I, S, A> flatActionPolicy(
    canceler: (I, S) -> Observable<Unit> = { _, _ -> Observable.never<Unit>() }
): ActionPolicy<I, S, A> = { factory, stateProvider ->
    ObservableTransformer<I, A> { input ->
        input.flatMap(policyActionBuilder(factory, canceler, stateProvider))
    }
}

/**
 * switchMap disposes the previous input's actions as soon as a new input arrives.
 */
fun <I, S, A> switchToLatestActionPolicy(
    canceler: (I, S) -> Observable<Unit> = { _, _ -> Observable.never<Unit>() }
): ActionPolicy<I, S, A> = { factory, stateProvider ->
    ObservableTransformer<I, A> { input ->
        input.switchMap(policyActionBuilder(factory, canceler, stateProvider))
    }
}

// Builds the actions for one input from the current state; they stop once the canceler emits.
private fun <I, S, A> policyActionBuilder(
    factory: (I) -> (S) -> Observable<out A>,
    canceler: (I, S) -> Observable<Unit>,
    stateProvider: () -> S
): Function<I, ObservableSource<out A>> = Function { i: I ->
    val s = stateProvider()
    // State is sampled once per input, when that input arrives.
    val observable: Observable<out A> = try {
        factory(i)(s)
    } catch (e: Exception) {
        throw ActionCreatorFatalError(e)
    }

    try {
        observable.takeUntil(canceler(i, s))
    } catch (e: Exception) {
        throw ActionCancelerFatalError(e)
    }
}
