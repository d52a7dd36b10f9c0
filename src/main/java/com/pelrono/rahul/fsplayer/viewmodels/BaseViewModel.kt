/*
 * Declares an empty class with no members.
 */
package com.pelrono.rahul.fsplayer.viewmodels

class BaseViewModel {


}
