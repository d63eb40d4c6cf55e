package com.sylanix.apps.pooja.muruga;

import org.robolectric.annotation.Config;

/** The same jobs on a tall, wide screen (the largest layout tiers). */
@Config(qualifiers = "w720dp-h1280dp")
public class LargeScreenGameTest extends GameScreenTest {
}
