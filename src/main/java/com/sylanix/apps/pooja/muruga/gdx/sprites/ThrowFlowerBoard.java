/*
 * Launches a burst of six randomly coloured falling flowers from one source point. Three follow
 * parabolic paths that curve right and three curve left. The constructor only stores the screen,
 * so initializeBoard must be called to create the flowers. That call picks the path sizes and
 * random ranges by screen width and adds the flowers as children of this scene2d group. After
 * that, the group's act and draw pass straight through to the children, so each flower moves along
 * its own precomputed path.
 */
package com.sylanix.apps.pooja.muruga.gdx.sprites;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sylanix.apps.pooja.muruga.gdx.data.Coordinate;
import com.sylanix.apps.pooja.muruga.gdx.data.ImageData;
import com.sylanix.apps.pooja.muruga.gdx.screens.PoojaScreen;
import com.sylanix.apps.pooja.muruga.gdx.utils.ParabolaUtil;

/**
 * Holds its six flowers in separate fields rather than a list. Changing the count means adding a
 * field, an entry in every width tier and an addActor call.
 */
public class ThrowFlowerBoard extends Group {

    // Screen
    private PoojaScreen mPoojaScreen;

    // Flower board
    private FallingFlowerSprite mFlowerSprite1, mFlowerSprite2, mFlowerSprite3, mFlowerSprite4, mFlowerSprite5, mFlowerSprite6;

    /**
     * Builds no flowers; until initializeBoard runs, the group has no children, so act and draw
     * show nothing.
     */
    public ThrowFlowerBoard(PoojaScreen screen) {
        mPoojaScreen = screen;
    }

    /**
     * Every flower starts at source_flower_coordinate, and its path is computed from that same
     * point, so the burst spreads out from one spot. The four branches differ only in the numbers
     * passed: the two path sizes for each flower, the last path argument and the range of the
     * third constructor argument.
     */
    public void initializeBoard(Coordinate source_flower_coordinate) {


        // Width tiers are checked from smallest up with <=, so each width matches exactly one.
        // Widths up to 320 take this branch, 321 to 480 the next, 481 to 600 the third and
        // anything wider the last. For example, a 480-wide screen fails this test and matches the
        // second.
        if (mPoojaScreen.pooja.screenWidth <= 320) {
            // The fourth argument uses MathUtils.random(0.04F, 0.025F), which computes start +
            // random * (end - start). It yields a value between 0.025 and 0.04, just as it would
            // with the bounds swapped. The same call is made for all six flowers in every tier.
            mFlowerSprite1 = new FallingFlowerSprite(new Sprite(ImageData.getFlower(getRandomColor())),
                    ParabolaUtil.drawParabolicWithCurveOnRight(source_flower_coordinate, 150, 150, 31),
                    MathUtils.random(0.20F, 0.35F),
                    MathUtils.random(0.04F, 0.025F)
            );
            // The sprite is placed at the source point so it sits where its path begins. Sprites 1
            // to 3 use the right-curving path and 4 to 6 the left-curving one. In every tier, the
            // first path number never rises from flower 1 to 3 or from flower 4 to 6.
            mFlowerSprite1.x = source_flower_coordinate.x;
            mFlowerSprite1.y = source_flower_coordinate.y;


            mFlowerSprite2 = new FallingFlowerSprite(new Sprite(ImageData.getFlower(getRandomColor())),
                    ParabolaUtil.drawParabolicWithCurveOnRight(source_flower_coordinate, 50, 100, 31),
                    MathUtils.random(0.20F, 0.35F),
                    MathUtils.random(0.04F, 0.025F)
            );
            mFlowerSprite2.x = source_flower_coordinate.x;
            mFlowerSprite2.y = source_flower_coordinate.y;

            // Flower 3 differs from flower 2 only in its path numbers. The colour and both random
            // arguments are drawn anew for each flower.
            mFlowerSprite3 = new FallingFlowerSprite(new Sprite(ImageData.getFlower(getRandomColor())),
                    ParabolaUtil.drawParabolicWithCurveOnRight(source_flower_coordinate, 50, 75, 31),
                    MathUtils.random(0.20F, 0.35F),
                    MathUtils.random(0.04F, 0.025F)
            );
            mFlowerSprite3.x = source_flower_coordinate.x;
            mFlowerSprite3.y = source_flower_coordinate.y;

            mFlowerSprite4 = new FallingFlowerSprite(new Sprite(ImageData.getFlower(getRandomColor())),
                    ParabolaUtil.drawParabolicWithCurveOnLeft(source_flower_coordinate, 100, 100, 31),
                    MathUtils.random(0.20F, 0.35F),
                    MathUtils.random(0.04F, 0.025F)
            );
            mFlowerSprite4.x = source_flower_coordinate.x;
            mFlowerSprite4.y = source_flower_coordinate.y;


            mFlowerSprite5 = new FallingFlowerSprite(new Sprite(ImageData.getFlower(getRandomColor())),
                    ParabolaUtil.drawParabolicWithCurveOnLeft(source_flower_coordinate, 50, 50, 31),
                    MathUtils.random(0.20F, 0.35F),
                    MathUtils.random(0.04F, 0.025F)
            );
            mFlowerSprite5.x = source_flower_coordinate.x;
            mFlowerSprite5.y = source_flower_coordinate.y;


            mFlowerSprite6 = new FallingFlowerSprite(new Sprite(ImageData.getFlower(getRandomColor())),
                    ParabolaUtil.drawParabolicWithCurveOnLeft(source_flower_coordinate, 25, 75, 31),
                    MathUtils.random(0.20F, 0.35F),
                    MathUtils.random(0.04F, 0.025F)
            );
            mFlowerSprite6.x = source_flower_coordinate.x;
            mFlowerSprite6.y = source_flower_coordinate.y;

        } else if (mPoojaScreen.pooja.screenWidth <= 480) {

            // Screens wider than 320 and up to 480 get larger paths; for example, the first right
            // curve goes from 150,150 to 200,200. The third argument's range widens to 0.20 to
            // 0.45.
            mFlowerSprite1 = new FallingFlowerSprite(new Sprite(ImageData.getFlower(getRandomColor())),
                    ParabolaUtil.drawParabolicWithCurveOnRight(source_flower_coordinate, 200, 200, 31),
                    MathUtils.random(0.20F, 0.45F),
                    MathUtils.random(0.04F, 0.025F)
            );

            mFlowerSprite1.x = source_flower_coordinate.x;
            mFlowerSprite1.y = source_flower_coordinate.y;

            mFlowerSprite2 = new FallingFlowerSprite(new Sprite(ImageData.getFlower(getRandomColor())),
                    ParabolaUtil.drawParabolicWithCurveOnRight(source_flower_coordinate, 100, 150, 31),
                    MathUtils.random(0.20F, 0.45F),
                    MathUtils.random(0.04F, 0.025F)
            );

            mFlowerSprite2.x = source_flower_coordinate.x;
            mFlowerSprite2.y = source_flower_coordinate.y;

            mFlowerSprite3 = new FallingFlowerSprite(new Sprite(ImageData.getFlower(getRandomColor())),
                    ParabolaUtil.drawParabolicWithCurveOnRight(source_flower_coordinate, 50, 100, 31),
                    MathUtils.random(0.20F, 0.45F),
                    MathUtils.random(0.04F, 0.025F)
            );

            mFlowerSprite3.x = source_flower_coordinate.x;
            mFlowerSprite3.y = source_flower_coordinate.y;

            mFlowerSprite4 = new FallingFlowerSprite(new Sprite(ImageData.getFlower(getRandomColor())),
                    ParabolaUtil.drawParabolicWithCurveOnLeft(source_flower_coordinate, 150, 150, 31),
                    MathUtils.random(0.20F, 0.45F),
                    MathUtils.random(0.04F, 0.025F)
            );

            mFlowerSprite4.x = source_flower_coordinate.x;
            mFlowerSprite4.y = source_flower_coordinate.y;

            mFlowerSprite5 = new FallingFlowerSprite(new Sprite(ImageData.getFlower(getRandomColor())),
                    ParabolaUtil.drawParabolicWithCurveOnLeft(source_flower_coordinate, 100, 100, 31),
                    MathUtils.random(0.20F, 0.45F),
                    MathUtils.random(0.04F, 0.025F)
            );

            mFlowerSprite5.x = source_flower_coordinate.x;
            mFlowerSprite5.y = source_flower_coordinate.y;

            mFlowerSprite6 = new FallingFlowerSprite(new Sprite(ImageData.getFlower(getRandomColor())),
                    ParabolaUtil.drawParabolicWithCurveOnLeft(source_flower_coordinate, 50, 125, 31),
                    MathUtils.random(0.20F, 0.45F),
                    MathUtils.random(0.04F, 0.025F)
            );

            mFlowerSprite6.x = source_flower_coordinate.x;
            mFlowerSprite6.y = source_flower_coordinate.y;
        } else if (mPoojaScreen.pooja.screenWidth <= 600) {

            // Screens 481 to 600 reuse the previous tier's path numbers exactly and change only
            // the third argument's range, to 0.3 to 0.6.
            mFlowerSprite1 = new FallingFlowerSprite(new Sprite(ImageData.getFlower(getRandomColor())),
                    ParabolaUtil.drawParabolicWithCurveOnRight(source_flower_coordinate, 200, 200, 31),
                    MathUtils.random(0.3F, 0.6F),
                    MathUtils.random(0.04F, 0.025F)
            );

            mFlowerSprite1.x = source_flower_coordinate.x;
            mFlowerSprite1.y = source_flower_coordinate.y;

            mFlowerSprite2 = new FallingFlowerSprite(new Sprite(ImageData.getFlower(getRandomColor())),
                    ParabolaUtil.drawParabolicWithCurveOnRight(source_flower_coordinate, 100, 150, 31),
                    MathUtils.random(0.3F, 0.6F),
                    MathUtils.random(0.04F, 0.025F)
            );

            mFlowerSprite2.x = source_flower_coordinate.x;
            mFlowerSprite2.y = source_flower_coordinate.y;

            mFlowerSprite3 = new FallingFlowerSprite(new Sprite(ImageData.getFlower(getRandomColor())),
                    ParabolaUtil.drawParabolicWithCurveOnRight(source_flower_coordinate, 50, 100, 31),
                    MathUtils.random(0.3F, 0.6F),
                    MathUtils.random(0.04F, 0.025F)
            );

            mFlowerSprite3.x = source_flower_coordinate.x;
            mFlowerSprite3.y = source_flower_coordinate.y;

            mFlowerSprite4 = new FallingFlowerSprite(new Sprite(ImageData.getFlower(getRandomColor())),
                    ParabolaUtil.drawParabolicWithCurveOnLeft(source_flower_coordinate, 150, 150, 31),
                    MathUtils.random(0.3F, 0.6F),
                    MathUtils.random(0.04F, 0.025F)
            );

            mFlowerSprite4.x = source_flower_coordinate.x;
            mFlowerSprite4.y = source_flower_coordinate.y;

            mFlowerSprite5 = new FallingFlowerSprite(new Sprite(ImageData.getFlower(getRandomColor())),
                    ParabolaUtil.drawParabolicWithCurveOnLeft(source_flower_coordinate, 100, 100, 31),
                    MathUtils.random(0.3F, 0.6F),
                    MathUtils.random(0.04F, 0.025F)
            );

            mFlowerSprite5.x = source_flower_coordinate.x;
            mFlowerSprite5.y = source_flower_coordinate.y;

            mFlowerSprite6 = new FallingFlowerSprite(new Sprite(ImageData.getFlower(getRandomColor())),
                    ParabolaUtil.drawParabolicWithCurveOnLeft(source_flower_coordinate, 50, 125, 31),
                    MathUtils.random(0.3F, 0.6F),
                    MathUtils.random(0.04F, 0.025F)
            );

            mFlowerSprite6.x = source_flower_coordinate.x;
            mFlowerSprite6.y = source_flower_coordinate.y;

        } else {

            // Screens wider than 600 use the largest path numbers and raise the last path argument
            // from 31 to 39. The third argument is drawn from 0.6 to 0.9.
            mFlowerSprite1 = new FallingFlowerSprite(new Sprite(ImageData.getFlower(getRandomColor())),
                    ParabolaUtil.drawParabolicWithCurveOnRight(source_flower_coordinate, 300, 300, 39),
                    MathUtils.random(0.6F, 0.9F),
                    MathUtils.random(0.04F, 0.025F)
            );

            mFlowerSprite1.x = source_flower_coordinate.x;
            mFlowerSprite1.y = source_flower_coordinate.y;

            mFlowerSprite2 = new FallingFlowerSprite(new Sprite(ImageData.getFlower(getRandomColor())),
                    ParabolaUtil.drawParabolicWithCurveOnRight(source_flower_coordinate, 200, 250, 39),
                    MathUtils.random(0.6F, 0.9F),
                    MathUtils.random(0.04F, 0.025F)
            );

            mFlowerSprite2.x = source_flower_coordinate.x;
            mFlowerSprite2.y = source_flower_coordinate.y;

            mFlowerSprite3 = new FallingFlowerSprite(new Sprite(ImageData.getFlower(getRandomColor())),
                    ParabolaUtil.drawParabolicWithCurveOnRight(source_flower_coordinate, 150, 200, 39),
                    MathUtils.random(0.6F, 0.9F),
                    MathUtils.random(0.04F, 0.025F)
            );

            mFlowerSprite3.x = source_flower_coordinate.x;
            mFlowerSprite3.y = source_flower_coordinate.y;

            mFlowerSprite4 = new FallingFlowerSprite(new Sprite(ImageData.getFlower(getRandomColor())),
                    ParabolaUtil.drawParabolicWithCurveOnLeft(source_flower_coordinate, 250, 250, 39),
                    MathUtils.random(0.6F, 0.9F),
                    MathUtils.random(0.04F, 0.025F)
            );

            mFlowerSprite4.x = source_flower_coordinate.x;
            mFlowerSprite4.y = source_flower_coordinate.y;

            mFlowerSprite5 = new FallingFlowerSprite(new Sprite(ImageData.getFlower(getRandomColor())),
                    ParabolaUtil.drawParabolicWithCurveOnLeft(source_flower_coordinate, 200, 200, 39),
                    MathUtils.random(0.6F, 0.9F),
                    MathUtils.random(0.04F, 0.025F)
            );

            mFlowerSprite5.x = source_flower_coordinate.x;
            mFlowerSprite5.y = source_flower_coordinate.y;

            mFlowerSprite6 = new FallingFlowerSprite(new Sprite(ImageData.getFlower(getRandomColor())),
                    ParabolaUtil.drawParabolicWithCurveOnLeft(source_flower_coordinate, 150, 225, 39),
                    MathUtils.random(0.6F, 0.9F),
                    MathUtils.random(0.04F, 0.025F)
            );

            mFlowerSprite6.x = source_flower_coordinate.x;
            mFlowerSprite6.y = source_flower_coordinate.y;

        }

        // The flowers are added once, after the branch, so all six join the group together. This
        // order is the order scene2d acts on and draws them, so flower 6 is drawn last and sits on
        // top. Each call adds six new children; earlier flowers are not removed here.
        addActor(mFlowerSprite1);
        addActor(mFlowerSprite2);
        addActor(mFlowerSprite3);
        addActor(mFlowerSprite4);
        addActor(mFlowerSprite5);
        addActor(mFlowerSprite6);

    }

    /**
     * Delegates to Group.act, which advances every child flower by delta each frame.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
    }

    /**
     * Unlike StarBoard there is no hide flag, so any children present are always drawn.
     */
    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    /**
     * Picks a colour for each flower independently, so repeats within one burst are allowed.
     */
    private FlowerSprite.FlowerColor getRandomColor() {
        FlowerSprite.FlowerColor color;

        // The int overload includes both ends, so its six values map to six colours and the
        // default branch is never reached. Purple, which glitters can get, is not among them.
        switch (MathUtils.random(0, 5)) {
            case 0:
                color = FlowerSprite.FlowerColor.BLUE;
                break;
            case 1:
                color = FlowerSprite.FlowerColor.GREEN;
                break;
            case 2:
                color = FlowerSprite.FlowerColor.ORANGE;
                break;
            case 3:
                color = FlowerSprite.FlowerColor.RED;
                break;
            case 4:
                color = FlowerSprite.FlowerColor.WHITE;
                break;
            case 5:
                color = FlowerSprite.FlowerColor.YELLOW;
                break;
            default:
                color = FlowerSprite.FlowerColor.BLUE;
        }
        return color;
    }
}
