/*
 * Scatters a fixed number of randomly coloured glitter sprites over the upper part of the screen
 * as children of a scene2d group, and lets callers show or hide the whole set at once. The
 * constructor builds every glitter straight away and starts hidden, so nothing is drawn until
 * displayStars is called. Hiding only skips drawing, so the group keeps acting on its children
 * while they are invisible.
 */
package com.sylanix.apps.pooja.muruga.gdx.sprites;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sylanix.apps.pooja.muruga.gdx.data.ImageData;
import com.sylanix.apps.pooja.muruga.gdx.screens.PoojaScreen;

import java.util.ArrayList;
import java.util.List;

public class StarBoard extends Group {

    // Screen
    private PoojaScreen mPoojaScreen;

    // Status
    private StarBoardStates mStatus;
    private boolean mHideStars;

    // Glitter sprite
    private GlitterSprite glitterSprite;
    /**
     * Holds every glitter made by initializeBoard, in creation order, alongside the group's own
     * child list.
     */
    private List<GlitterSprite> mGlitters;
    private int mNoOfStars;

    public StarBoard(PoojaScreen screen, int no_of_stars) {
        mPoojaScreen = screen;
        mStatus = StarBoardStates.PAUSED;
        mHideStars = true;
        initializeBoard(no_of_stars);
    }

    private enum StarBoardStates {
        FLOWING, PAUSED
    }

    public void initializeBoard(int number_of_stars) {
        mNoOfStars = number_of_stars;
        mGlitters = new ArrayList<GlitterSprite>();
        for (int index = 0; index < mNoOfStars; index++) {
            GlitterSprite glitter = createGlitter(getRandomColor());
            mGlitters.add(glitter);
            addActor(glitter);
        }
    }

    public void displayStars() {
        mHideStars = false;
    }

    public void hideStars() {
        mHideStars = true;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        if (!mHideStars) {
            super.draw(batch, parentAlpha);
        }
    }

    private GlitterSprite.GlitterColor getRandomColor() {
        GlitterSprite.GlitterColor color;

        // MathUtils.random with two ints includes both ends, so all seven colours can come up and
        // the default branch is never reached.
        switch (MathUtils.random(0, 6)) {
            case 0:
                color = GlitterSprite.GlitterColor.BLUE;
                break;
            case 1:
                color = GlitterSprite.GlitterColor.GREEN;
                break;
            case 2:
                color = GlitterSprite.GlitterColor.ORANGE;
                break;
            case 3:
                color = GlitterSprite.GlitterColor.RED;
                break;
            case 4:
                color = GlitterSprite.GlitterColor.WHITE;
                break;
            case 5:
                color = GlitterSprite.GlitterColor.YELLOW;
                break;
            case 6:
                color = GlitterSprite.GlitterColor.PURPLE;
                break;
            default:
                color = GlitterSprite.GlitterColor.BLUE;
        }
        return color;
    }

    private GlitterSprite createGlitter(GlitterSprite.GlitterColor color) {
        // The second argument is a random float from 0 to 1. glitterSprite is overwritten on each
        // call, so it only holds the newest glitter.
        glitterSprite = new GlitterSprite(new Sprite(ImageData.getGlitter(color)), MathUtils.random(0.0F, 1.0F));

        // x stays within 0 to screenWidth minus the sprite width, so the right edge stays on
        // screen. y falls in the top 70 percent; for example, a screen 800 high gives 240 to 800.
        glitterSprite.x = MathUtils.random(0.0F, mPoojaScreen.pooja.screenWidth - glitterSprite.width);
        glitterSprite.y = MathUtils.random(mPoojaScreen.pooja.screenHeight * 0.3F, mPoojaScreen.pooja.screenHeight);

        return glitterSprite;
    }
}
