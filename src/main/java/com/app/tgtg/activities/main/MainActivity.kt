package com.app.tgtg.activities.main

import app.ui.base.HiltBaseActivity
import mainsupport.MainActivityHelper

/**
 * The main screen with the Discover, Favourites and More tabs.
 */
class MainActivity : HiltBaseActivity() {

    lateinit var mainActivityHelper: MainActivityHelper
}
