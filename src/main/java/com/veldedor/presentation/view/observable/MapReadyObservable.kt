package com.veldedor.presentation.view.observable

class MapReadyObservable
