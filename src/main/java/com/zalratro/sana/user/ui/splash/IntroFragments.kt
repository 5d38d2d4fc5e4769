package com.zalratro.sana.user.ui.splash

import androidx.fragment.app.Fragment
import com.zalratro.sana.user.R

/**
 * The intro pager's three pages, which the splash screen shows on the first run.
 */
class IntroFragment1 : Fragment(R.layout.fragment_intro_1)

class IntroFragment2 : Fragment(R.layout.fragment_intro_2)

class IntroFragment3 : Fragment(R.layout.fragment_intro_3)
