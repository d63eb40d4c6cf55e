/*
 * Builds arcs as lists of Coordinate points: a straight rise from the source to an apex at half
 * the length and full height, then a matching fall. The curved variant adds a bump of up to 5% of
 * the height on each leg. Its public wrappers build it at the origin, then shift every point onto
 * the source, mirroring x for a leftward arc.
 */
package com.sylanix.apps.pooja.muruga.gdx.utils;

import com.sylanix.apps.pooja.muruga.gdx.data.Coordinate;

import java.util.ArrayList;
import java.util.List;

public class ParabolaUtil {

	/**
	 * An even step count is raised by one so the apex gets its own point; steps 31 yields 15
	 * rising points, the apex and 15 falling points. With steps 1 both loops are skipped and only
	 * the apex is returned.
	 */
	public static List<Coordinate> drawParabolic(Coordinate source, float height, float length, int steps){
		
		// If even, then increment by 1
		if(steps % 2 == 0) {
			steps++;
		}
		
		List<Coordinate> coordinates = new ArrayList<>();
		int halfSteps = (steps - 1) / 2;
		
		float xUnitSize = length / (steps - 1);
		// Here (steps - 1) / 2 equals halfSteps, so each rise is height / halfSteps, e.g. 100 / 15
		// ≈ 6.67, and the last rising point stays one step below the apex.
		float yUnitSize = height / ((steps - 1) / 2);
	
		int i = 0;
		
		for(i = 0; i < halfSteps; i++) {
			Coordinate coordinate = new Coordinate(source.x + (i * xUnitSize), source.y + (i * yUnitSize));
			coordinates.add(coordinate);
		}
		
		Coordinate midCoordinate = new Coordinate(source.x + (length/2), source.y + height);
		coordinates.add(midCoordinate);
		
		// Starts at 1 because the apex is already added; the last point lands at source.x + length
		// and source.y.
		for(i = 1; i <= halfSteps; i++) {
			Coordinate coordinate = new Coordinate(midCoordinate.x + (i * xUnitSize), midCoordinate.y - (i * yUnitSize));
			coordinates.add(coordinate);
		}
		
		return coordinates;
	}
	
	private static List<Coordinate> drawParabolicWithCurve(Coordinate source, float height, float length, int steps){
		
		float extraTopPerc = .05f; // 5%
		
		// If even, then increment by 1
		if(steps % 2 == 0) {
			steps++;
		}
		
		List<Coordinate> coordinates = new ArrayList<>();
		int halfSteps = (steps - 1) / 2;
		
		float xUnitSize = length / (steps - 1);
		float yUnitSize = height / ((steps - 1) / 2);
		// The bump grows by yCurveUnit up to i = halfSteps / 2, then shrinks from height *
		// extraTopPerc; for height 100 and halfSteps 15 it is 5 / 7.5 ≈ 0.67, adding about 4.67 at
		// i 7 and 0.33 at i 14.
		float yCurveUnit = (height * extraTopPerc) / (halfSteps / 2f);
		
		int i = 0;
		
		for(i = 0; i < halfSteps; i++) {
			
			if(i <= halfSteps / 2) {
				Coordinate coordinate = new Coordinate(source.x + (i * xUnitSize), source.y + (i * yUnitSize) + (i * yCurveUnit));
				coordinates.add(coordinate);
			} else {
				Coordinate coordinate = new Coordinate(source.x + (i * xUnitSize), source.y 
						+ (i * yUnitSize) + ((height * extraTopPerc) - ((i - halfSteps/2) * yCurveUnit)));
				coordinates.add(coordinate);
			}
			
		}
		
		Coordinate midCoordinate = new Coordinate(source.x + (length/2), source.y + height);
		coordinates.add(midCoordinate);
		
		for(i = 1; i <= halfSteps; i++) {
			if(i <= halfSteps / 2) {
				Coordinate coordinate = new Coordinate(midCoordinate.x + (i * xUnitSize), midCoordinate.y 
						- (i * yUnitSize) + (i * yCurveUnit));
				coordinates.add(coordinate);
			} else {
				Coordinate coordinate = new Coordinate(midCoordinate.x + (i * xUnitSize), midCoordinate.y
						- (i * yUnitSize) + ((height * extraTopPerc) - ((i - halfSteps/2) * yCurveUnit)));
				coordinates.add(coordinate);
			}
		}
		
		return coordinates;
	}
	
	public static List<Coordinate> drawParabolicWithCurveOnRight(Coordinate source, float height, float length, int steps){
		// The x and y fields of each returned Coordinate are overwritten in place.
		List<Coordinate> coordinates = drawParabolicWithCurve(new Coordinate(0, 0), height, length, steps);
		for(int i = 0; i < coordinates.size(); i++) {
			coordinates.get(i).x = source.x + coordinates.get(i).x;
			coordinates.get(i).y = source.y + coordinates.get(i).y;
		}
		return coordinates;
	}

	public static List<Coordinate> drawParabolicWithCurveOnLeft(Coordinate source, float height, float length, int steps){
		List<Coordinate> coordinates = drawParabolicWithCurve(new Coordinate(0, 0), height, length, steps);
		for(int i = 0; i < coordinates.size(); i++) {
			// Subtracting x mirrors the arc, so it runs from source.x leftward.
			coordinates.get(i).x = source.x - coordinates.get(i).x;
			coordinates.get(i).y = source.y + coordinates.get(i).y;
		}
		return coordinates;
	}

	public static void main(String args[]) {
		System.out.println("Hello World!...");
		// Gives 31 points starting at (240, 400) and ending at x 90.
		List<Coordinate> coordinates = drawParabolicWithCurveOnLeft(new Coordinate(240, 400), 100f, 150f, 31);
		for(int i = 0; i < coordinates.size(); i++) {
			System.out.println(coordinates.get(i));
		}
	}
}
