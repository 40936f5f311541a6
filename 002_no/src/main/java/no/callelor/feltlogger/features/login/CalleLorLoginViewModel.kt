/*
 * Supplies the login screen's LoginModel, built from the injected sign-in action and this screen
 * model's coroutine scope.
 */
package no.callelor.feltlogger.features.login

import no.callelor.feature.login.LoginModel
import no.callelor.feature.login.SignInAction
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class CalleLorLoginViewModel(signInAction: SignInAction) : ScopedScreenModel() {
    val model: LoginModel = object : LoginModel(signInAction, scope) {}
}
