/*
 * Concrete navigator with no members of its own; goHome comes from the interface default.
 */
package com.veldedor.merchant.presentation.force

class ForcePasswordNavigatorImpl : ForcePasswordNavigator
