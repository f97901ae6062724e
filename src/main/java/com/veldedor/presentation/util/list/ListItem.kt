package com.veldedor.presentation.util.list

/*
 * Marker interface for items held in
 * observable lists such as WrappedObservableList
 * */
interface ListItem
