/*
 * Checks the arcs ParabolaUtil builds for thrown flowers and how FallingFlowerSprite walks one.
 * The path tests check the point count, the peak at the middle index, the end points and
 * left-right mirroring. The sprite test drives act() in fixed time slices inside a Group and reads
 * the sprite's position after each slice.
 */
package com.sylanix.apps.pooja.muruga.gdx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sylanix.apps.pooja.muruga.gdx.data.Coordinate;
import com.sylanix.apps.pooja.muruga.gdx.sprites.FallingFlowerSprite;
import com.sylanix.apps.pooja.muruga.gdx.utils.ParabolaUtil;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

/** The parabolas that thrown flowers follow, and a thrown flower's walk along one. */
public class FlowerPathTest {

	@Test
	public void mainPrintsItsSamplePath() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			ParabolaUtil.main(new String[0]);
		} finally {
			// Restored in finally, so a throw from main cannot leave System.out pointing at the
			// buffer.
			System.setOut(out);
		}
		String[] lines = printed.toString().split("\\R");
		// lines[1] is the start, and lines[16], 15 lines further on, is the peak at 240 - 75 = 165
		// and 400 + 100 = 500.
		assertEquals(32, lines.length);
		assertEquals("Hello World!...", lines[0]);
		assertEquals("(240.0, 400.0)", lines[1]);
		assertEquals("(165.0, 500.0)", lines[16]);
	}

	@Test
	public void evenStepsAreMadeOddAndThePeakIsAtHalfTheLength() {
		// 30 steps give 31 points: x runs from 10 to 10 + 150 = 160, and index 15 sits at 10 + 75
		// = 85 and 20 + 100 = 120.
		List<Coordinate> path = ParabolaUtil.drawParabolic(new Coordinate(10, 20), 100, 150, 30);
		assertEquals(31, path.size());
		assertEquals(10, path.get(0).x, 0.001f);
		assertEquals(20, path.get(0).y, 0.001f);
		assertEquals(85, path.get(15).x, 0.001f);
		assertEquals(120, path.get(15).y, 0.001f);
		assertEquals(160, path.get(30).x, 0.001f);
		assertEquals(20, path.get(30).y, 0.001f);
	}

	@Test
	public void curvedPathRisesToItsPeakAndComesBackDown() {
		for (int steps : new int[] {31, 39}) {
			List<Coordinate> path = ParabolaUtil.drawParabolicWithCurveOnRight(new Coordinate(240, 400), 100, 150, steps);
			// Both counts are odd, so the size equals steps, and steps / 2 (15 or 19) is the
			// middle point.
			int peak = steps / 2;
			assertEquals(steps, path.size());
			assertEquals(315, path.get(peak).x, 0.001f);
			assertEquals(500, path.get(peak).y, 0.001f);
			for (int i = 1; i < steps; i++) {
				assertTrue(path.get(i).x > path.get(i - 1).x);
				assertTrue("point " + i, i <= peak ? path.get(i).y > path.get(i - 1).y : path.get(i).y < path.get(i - 1).y);
			}
			// The end only has to come within 1 of the start height.
			assertEquals(400, path.get(steps - 1).y, 1f);
		}
	}

	@Test
	public void leftPathMirrorsTheRightOne() {
		Coordinate source = new Coordinate(240, 400);
		List<Coordinate> right = ParabolaUtil.drawParabolicWithCurveOnRight(source, 50, 125, 31);
		List<Coordinate> left = ParabolaUtil.drawParabolicWithCurveOnLeft(source, 50, 125, 31);
		for (int i = 0; i < right.size(); i++) {
			assertEquals(240 - left.get(i).x, right.get(i).x - 240, 0.001f);
			assertEquals(right.get(i).y, left.get(i).y, 0.001f);
		}
	}

	@Test
	public void thrownFlowerWalksItsPointsThenFallsAndRemovesItself() {
		List<Coordinate> points = Arrays.asList(new Coordinate(5, 6), new Coordinate(7, 8));
		// Scale 0.5 turns the 64-wide region into width 32, and each 0.03 of time moves the flower
		// one step.
		FallingFlowerSprite flower = new FallingFlowerSprite(new Sprite(new TextureRegion(null, 0, 0, 64, 64)), points, 0.5f, 0.03f);
		Group board = new Group();
		board.addActor(flower);
		assertEquals(32, flower.width, 0.001f);
		flower.act(0.02f);
		assertEquals(0, flower.x, 0.001f);
		// The two 0.02 slices add up to 0.04, which passes one 0.03 step, so the flower reaches
		// the first point.
		flower.act(0.02f);
		assertEquals(5, flower.x, 0.001f);
		assertEquals(6, flower.y, 0.001f);
		flower.act(0.03f);
		assertEquals(7, flower.x, 0.001f);
		assertEquals(8, flower.y, 0.001f);
		// After the points the flower falls 5 per step: 8 - 5 = 3, then 3 - 21 * 5 = -102, by
		// which time it has left the group.
		flower.act(0.03f);
		assertEquals(3, flower.y, 0.001f);
		for (int unit = 0; unit < 21; unit++)
			flower.act(0.03f);
		assertEquals(-102, flower.y, 0.001f);
		assertTrue(board.getActors().isEmpty());
	}
}
