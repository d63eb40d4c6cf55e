/*
 * Runs one pooja screen with libGDX. createScreen builds everything once: icon sprites sized by
 * screen height, a cached static background, a switching background board with star and flower
 * boards on a Stage, two looping sprite-sheet animations (deepam and bell), and looping music.
 * Each frame, update draws the cached background, then the stage, then the animations, the tool
 * tray and icons, and finally the exit prompt. Touches toggle those features, drag a shown deepam
 * or bell, or throw flowers at the touch point. createScreen must run before update, the touch
 * handlers or destroy, because it creates every object they use.
 */
package com.sylanix.apps.pooja.muruga.gdx.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.sylanix.apps.pooja.muruga.gdx.Pooja;
import com.sylanix.apps.pooja.muruga.gdx.data.Coordinate;
import com.sylanix.apps.pooja.muruga.gdx.data.ImageData;
import com.sylanix.apps.pooja.muruga.gdx.sprites.BackgroundBoard;
import com.sylanix.apps.pooja.muruga.gdx.sprites.GameSprite;
import com.sylanix.apps.pooja.muruga.gdx.sprites.PoojaSpriteButton;
import com.sylanix.apps.pooja.muruga.gdx.sprites.RandomFlowerBoard;
import com.sylanix.apps.pooja.muruga.gdx.sprites.StarBoard;
import com.sylanix.apps.pooja.muruga.gdx.sprites.ThrowFlowerBoard;

import java.util.ArrayList;
import java.util.List;

/**
 * Touch handling depends on two state fields. poojaStatus decides whether taps go to the exit
 * prompt or to the tools. mDragStatus remembers whether the current press grabbed the deepam or
 * the bell.
 */
public class MurugaPoojaScreen extends PoojaScreen {
	
	// Game Play Status
	public enum PoojaStatus { 
		/**
		 * While set, update draws the exit prompt on top of everything and touchUp only reacts to
		 * taps inside that prompt.
		 */
		EXIT_OPTION_DISPLAYING,
		/**
		 * Set at the end of createScreen. In this state, taps reach the tool icons, the draggable
		 * elements and the flower throw.
		 */
		POOJA_PLAYING
	}
	
	// Drag Status
	public enum ElementDragStatus { 
		/**
		 * Set by touchDown when the press lands on the shown deepam, read by touchDragged, and
		 * cleared by touchUp.
		 */
		DEEPAM_DRAGGED,
		BELL_DRAGGED,
		NONE
	}
	
	// Fields
	
	// Height reserved for the ad area
	private float mAdHeight;
	
	// Display Status
	private boolean mDisplayFlowers,mDisplayStars,mDisplayMoveImageTray;
	/**
	 * Toggled by the aarathi and bell icons. They gate both the drawing of each animation and its
	 * hit tests in the touch handlers.
	 */
	private boolean mDisplayDeepam,mDisplayBell;
	
	// Background Board
	private BackgroundBoard bgBoard;
	
	/* Game Controller values */
	private Stage stage;

	// Tool Tray
	private GameSprite mToolTray;
		
	// Star Board
	private StarBoard mStarBoard;

	// Flower Board
	private RandomFlowerBoard mFlowerBoard;
	
	// Throw Flower Board
	private ThrowFlowerBoard mThrowFlowerBoard;
	
	// cache id
	private int cacheId;
	
	// Divider
	private GameSprite mDivider;
	
	// Status & Drag Status
	private PoojaStatus poojaStatus,prevPoojaStatus;
	/**
	 * touchUp resets this to NONE, so the release that ends a drag is not also treated as a tap on
	 * a tool.
	 */
	private ElementDragStatus mDragStatus;
	
	// Tool Icons
	private PoojaSpriteButton mPlayIcon,mStarIcon,mFlowerIcon,mAarathiIcon,mBellIcon,mMoveImageIcon;
	
	// Icon to be displayed when exit option pressed
	private GameSprite exitOption;
	
	// Touch point converted to stage coordinates
	private Vector2 point = new Vector2();
	
	//music
	private Music mMusic;
	
	// Elapsed animation time
	float stateTime;

	/**
	 * Built from 16 frames at 0.25 s each, so one loop of the deepam lasts 4 s.
	 */
	Animation mDeepamAnimation;
	TextureRegion mDeepamCurrentTexture;
	float mDeepamElementWidth,mDeepamElementHeight;
	/**
	 * Lower-left corner in stage coordinates. It is reset to a default spot each time the deepam
	 * is switched on, then moved by dragging.
	 */
	float mDeepamElementX,mDeepamElementY;//current position of deepam
	
	/**
	 * Built from 16 frames at 0.05 s each, so the bell loop repeats every 0.8 s.
	 */
	Animation mBellAnimation;
	TextureRegion mBellCurrentTexture;
	float mBellElementWidth,mBellElementHeight;
	float mBellElementX,mBellElementY;//current position of bell
	
	// Sprite sheets of the deepam and bell, released at destroy
	private Texture deepamSpriteSheet,bellsSpriteSheet;
	
	/**
	 * Last touch point of the current drag. Each touchDragged moves the grabbed element by the
	 * change from this point, then replaces it.
	 */
	private float focussedXPrev,focussedYPrev;
	
	/* Pooja Object */
	Pooja mPooja;
	
	//Constructor
	public MurugaPoojaScreen(Pooja game) {
		super(game);
		// Initialize Pooja Object
		this.mPooja = game;
	}

	@Override
	public void startGame() {
		
	}
	
	@Override
	public void optionsSet() {
		
	}

	@Override
	public void createScreen() {
	
		float factor = mPooja.screenHeight/800f;
		
		// Intialize Game Play Status
		this.mDisplayStars = false;
		this.mDisplayFlowers = false;
		this.mDisplayMoveImageTray = false;
				
		// Intialize texture
		final GameSprite bg = new GameSprite("portbg", 0, 0);
		mToolTray = new GameSprite("dashboard", 0, 0);
		
		mDivider = new GameSprite("divider", 0, 0);
		
		exitOption = new GameSprite("exitOption", 0, 0);
		// The prompt is at most twice its image width and at most 90% of the screen width. For
		// example, a 200-wide image on a 320-wide screen gets min(400, 288) = 288.
		exitOption.width = Math.min(exitOption.skin.getRegionWidth()*2, mPooja.screenWidth*9/10);
		// Height follows the image's aspect ratio. A 200x150 image scaled to width 288 gets height
		// 288/200*150 = 216.
		exitOption.height = exitOption.width/exitOption.skin.getRegionWidth()*exitOption.skin.getRegionHeight();
		
		// These two lines centre the prompt on the screen.
		exitOption.x = (mPooja.screenWidth-exitOption.width)/2;
		exitOption.y = (mPooja.screenHeight - exitOption.height)/2;
		
		// Picks the small, medium or large icon set by screen height. The same 480 and 800
		// thresholds set the tray height to 48, 80 or 100 in setToolsDimensions.
		if(pooja.screenHeight <= 480){
			mPlayIcon = new PoojaSpriteButton("iconSPlay", "iconSPause",0,0);
			mStarIcon = new PoojaSpriteButton("iconSStarOn", "iconSStarOff",0,0);
			mFlowerIcon = new PoojaSpriteButton("iconSFlowerOn", "iconSFlowerOff",0,0);
			mAarathiIcon = new PoojaSpriteButton("iconSAarathiOn", "iconSAarathiOff",0,0);
			mBellIcon = new PoojaSpriteButton("iconSBellOn", "iconSBellOff",0,0);
			mMoveImageIcon = new PoojaSpriteButton("iconSMoveImageOn","iconSMoveImageOff", 0,0);
		}else 
		if(pooja.screenHeight <= 800){
			mPlayIcon = new PoojaSpriteButton("iconMPlay", "iconMPause",0,0);
			mStarIcon = new PoojaSpriteButton("iconMStarOn", "iconMStarOff",0,0);
			mFlowerIcon = new PoojaSpriteButton("iconMFlowerOn", "iconMFlowerOff",0,0);
			mAarathiIcon = new PoojaSpriteButton("iconMAarathiOn", "iconMAarathiOff",0,0);
			mBellIcon = new PoojaSpriteButton("iconMBellOn", "iconMBellOff",0,0);
			mMoveImageIcon = new PoojaSpriteButton("iconMMoveImageOn","iconMMoveImageOff", 0,0);
		}else{
			mPlayIcon = new PoojaSpriteButton("iconLPlay", "iconLPause",0,0);
			mStarIcon = new PoojaSpriteButton("iconLStarOn", "iconLStarOff",0,0);
			mFlowerIcon = new PoojaSpriteButton("iconLFlowerOn", "iconLFlowerOff",0,0);
			mAarathiIcon = new PoojaSpriteButton("iconLAarathiOn", "iconLAarathiOff",0,0);
			mBellIcon = new PoojaSpriteButton("iconLBellOn", "iconLBellOff",0,0);
			mMoveImageIcon = new PoojaSpriteButton("iconLMoveImageOn","iconLMoveImageOff", 0,0);
		}
		
		// Background Images for switching
		List<Sprite> bgSprites = new ArrayList<Sprite>();
		// The four pictures are handed to the background board in this order.
		bgSprites.add(new Sprite(ImageData
				.getTexture("picone")));
		bgSprites.add(new Sprite(ImageData.getTexture("pictwo")));
		bgSprites.add(new Sprite(ImageData
				.getTexture("picthree")));
		bgSprites.add(new Sprite(ImageData
				.getTexture("picfour")));

		// Initialize measurements
		setToolsDimensions();
				
		// Initialize background board
		bgBoard = new BackgroundBoard(this, bgSprites,mAdHeight*1.2f);
		
		// Caches static textures
		mPooja.spriteCache.beginCache();

		mPooja.spriteCache.add(bg.skin, 0, mAdHeight*1.2f, mPooja.screenWidth, mPooja.screenHeight
				- (mAdHeight*1.2f));

		// update draws the cached background each frame through this id.
		cacheId = mPooja.spriteCache.endCache();
		
		// Initialize throw flower board
		mThrowFlowerBoard = new ThrowFlowerBoard(this);
		
		// Initialize Star Board
		mStarBoard = new StarBoard(this,pooja.mNoOfStars);
		
		// Initialize flower show board
		mFlowerBoard = new RandomFlowerBoard(this,pooja.mNoOfFlowers);
		
		/*
		 * Intialize Game Elements
		 */
		
		// Load Deepam sprite sheet and create animation
		int xDivisions = 4;
		int yDivisions = 4;
		
		deepamSpriteSheet = new Texture(Gdx.files.internal("data/deepam_sheeted.png"));
		// Cell sizes come from integer division, so any pixels left over at the right or bottom
		// edge are not used in any frame.
		TextureRegion[][] tmp = TextureRegion.split(deepamSpriteSheet, deepamSpriteSheet.getWidth() / xDivisions,
				deepamSpriteSheet.getHeight() / yDivisions);
		
		TextureRegion[] elementFrames = new TextureRegion[xDivisions* yDivisions];
		int index = 0;
		for (int i = 0; i < yDivisions; i++) {
			for (int j = 0; j < xDivisions; j++) {
				elementFrames[index++] = tmp[i][j];
			}
		}
		mDeepamAnimation = new Animation(0.25f, elementFrames);
		
		// Set width & height based on screen resolution
		if(pooja.screenWidth <= 320){
			mDeepamElementWidth = mDeepamElementHeight = 64*(pooja.screenWidth/480f);
		}else{
			mDeepamElementWidth = mDeepamElementHeight = 128*(pooja.screenWidth/480f);
		}

		// Load bells sprite sheet and create animation
		xDivisions = 4;
		yDivisions = 4;
		
		// index must return to 0 because it still holds 16 from the deepam loop. Otherwise the
		// bell frames would be written past the end of the array.
		index = 0;
		bellsSpriteSheet = new Texture(Gdx.files.internal("data/bells_sheeted.png"));
		tmp = TextureRegion.split(bellsSpriteSheet, bellsSpriteSheet.getWidth() / xDivisions,
				bellsSpriteSheet.getHeight() / yDivisions);
		
		elementFrames = new TextureRegion[xDivisions* yDivisions];
		for (int i = 0; i < yDivisions; i++) {
			for (int j = 0; j < xDivisions; j++) {
				elementFrames[index++] = tmp[i][j];
			}
		}
		mBellAnimation = new Animation(0.05f, elementFrames);
		
		// Set width & height based on screen resolution
		if(pooja.screenWidth <= 320){
			mBellElementWidth = mBellElementHeight = 64*(pooja.screenWidth/480f);
		}else{
			mBellElementWidth = mBellElementHeight = 128*(pooja.screenWidth/480f);
		}
		
		// Setup the Controller Board
		stage = new Stage(mPooja.screenWidth, mPooja.screenHeight, true);
		stage.setCamera(mPooja.camera);
		
		// Add Actors
		stage.addActor(bgBoard);
		stage.addActor(mThrowFlowerBoard);
		stage.addActor(mStarBoard);
		stage.addActor(mFlowerBoard);
		
		// Initialize drag Status
		mDragStatus = ElementDragStatus.NONE;
		
		// Retrieve music file
		mMusic = Gdx.audio.newMusic(Gdx.files.internal("sounds/adaswaram.ogg"));
		// The music is only loaded here. Playback starts when the play icon is tapped.
		mMusic.setVolume(0.3f);
		
		// Set pooja status
		poojaStatus = PoojaStatus.POOJA_PLAYING;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void update(float delta) {

		Gdx.gl.glClearColor(255, 255, 255, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// Both animations read their keyframes from this one accumulated time, looping.
		stateTime += delta;
		// Update the Camera
		mPooja.camera.update();
		
		// The batch and the cache both take the camera's combined matrix, so stage, cached and
		// batched drawing share one coordinate space.
		mPooja.spriteBatch.setProjectionMatrix(mPooja.camera.combined);
		mPooja.spriteCache.setProjectionMatrix(mPooja.camera.combined);
		
		// Render static stuff in a single draw call
		mPooja.spriteCache.begin();
		mPooja.spriteCache.draw(cacheId);
		mPooja.spriteCache.end();

		// Render Stage
		stage.act(delta);
		stage.draw();
		
		//Render other user interface components
		mPooja.spriteBatch.begin();
		
		if(mDisplayDeepam){
			mDeepamCurrentTexture = mDeepamAnimation.getKeyFrame(stateTime, true);
			mPooja.spriteBatch.draw(mDeepamCurrentTexture,mDeepamElementX,mDeepamElementY,mDeepamElementWidth,mDeepamElementHeight);
		}
		
		if(mDisplayBell){
			mBellCurrentTexture = mBellAnimation.getKeyFrame(stateTime, true);
			mPooja.spriteBatch.draw(mBellCurrentTexture,mBellElementX,mBellElementY,mBellElementWidth,mBellElementHeight);
		}
		mPooja.spriteBatch.draw(mToolTray.skin,mToolTray.x,mToolTray.y,mToolTray.width,mToolTray.height);
		
		mPooja.spriteBatch.draw(mDivider.skin,mDivider.x,mDivider.y,mDivider.width,mDivider.height);
		// A second divider is drawn at 82% of the tray width, near the boundary of slot 5 at 5/6 ≈
		// 83.3%.
		mPooja.spriteBatch.draw(mDivider.skin,mToolTray.width*0.82f,mDivider.y,mDivider.width,mDivider.height);
		
		mPooja.spriteBatch.draw(mPlayIcon.skin,mPlayIcon.x,mPlayIcon.y,mPlayIcon.width,mPlayIcon.height);
		mPooja.spriteBatch.draw(mStarIcon.skin,mStarIcon.x,mStarIcon.y,mStarIcon.width,mStarIcon.height);
		mPooja.spriteBatch.draw(mFlowerIcon.skin,mFlowerIcon.x,mFlowerIcon.y,mFlowerIcon.width,mFlowerIcon.height);
		mPooja.spriteBatch.draw(mAarathiIcon.skin,mAarathiIcon.x,mAarathiIcon.y,mAarathiIcon.width,mAarathiIcon.height);
		mPooja.spriteBatch.draw(mBellIcon.skin,mBellIcon.x,mBellIcon.y,mBellIcon.width,mBellIcon.height);
		mPooja.spriteBatch.draw(mMoveImageIcon.skin,mMoveImageIcon.x,mMoveImageIcon.y,mMoveImageIcon.width,mMoveImageIcon.height);
		
		mPooja.spriteBatch.end();
		
		// A separate batch pass makes the exit prompt the last thing drawn, covering everything
		// else.
		mPooja.spriteBatch.begin();
		if(poojaStatus == PoojaStatus.EXIT_OPTION_DISPLAYING)
			mPooja.spriteBatch.draw(exitOption.skin,exitOption.x,exitOption.y,exitOption.width,exitOption.height);
		mPooja.spriteBatch.end();
	}

	// Set size & position of tools
	public void setToolsDimensions(){
		/*
		 * Set Ad Height
		 */
		mAdHeight = 75f;
		if (pooja.screenHeight >= 1920) {
			mAdHeight = 180f;
		} else if (pooja.screenHeight >= 1080) {
			mAdHeight = 120f;
		}else if (pooja.screenHeight >= 720) {
			mAdHeight = 90f;
		}
		
		// Initialize Dashboard 
		mToolTray.x = 0;
		// The tray sits 1.7 ad heights up, so with an ad height of 90 its bottom edge is at y =
		// 153.
		mToolTray.y = mAdHeight*1.7f;
		mToolTray.width = pooja.screenWidth;
	
		// select the height of tool tray based on available resolution
		if(pooja.screenHeight <= 480){
			mToolTray.height = 48;
		}else if(pooja.screenHeight <= 800){
			mToolTray.height = 80;					
		}else{
			mToolTray.height = 100;
		}
		
		// The tray is split into six equal slots: star 0, flower 1, aarathi 2, bell 3, play 4
		// (starting at the divider) and move-image 5.
		float unitWidth = mToolTray.width/6;
		
		mDivider.x = unitWidth*4;
		mDivider.y = mToolTray.y;
		mDivider.width = mDivider.skin.getRegionWidth();
		mDivider.height = mToolTray.height;
		
		// Initialize play,pause icon
		mPlayIcon.height = mPlayIcon.skin.getRegionHeight();
		mPlayIcon.width = mPlayIcon.skin.getRegionWidth();
		// Each icon is centred horizontally in its slot. On a 480-wide screen the slot is 80 wide,
		// so a 64-wide play icon sits at 320 + 8 = 328.
		mPlayIcon.x = mDivider.x + (unitWidth-mPlayIcon.width)/2;
		// Icons are centred vertically within the tray's height.
		mPlayIcon.y = mDivider.y + (mToolTray.height-mPlayIcon.height)/2;
		
		// Set Other Tool dimensions
		mStarIcon.width = mStarIcon.skin.getRegionWidth();
		mStarIcon.height = mStarIcon.skin.getRegionHeight();
		mStarIcon.x = unitWidth*0 + (unitWidth-mStarIcon.width)/2;
		mStarIcon.y = mDivider.y + (mToolTray.height-mStarIcon.height)/2;
		
		mFlowerIcon.width = mFlowerIcon.skin.getRegionWidth();
		mFlowerIcon.height = mFlowerIcon.skin.getRegionHeight();
		mFlowerIcon.x = unitWidth*1 + (unitWidth-mFlowerIcon.width)/2;
		mFlowerIcon.y = mDivider.y + (mToolTray.height-mFlowerIcon.height)/2;
		
		mAarathiIcon.width = mAarathiIcon.skin.getRegionWidth();
		mAarathiIcon.height = mAarathiIcon.skin.getRegionHeight();
		mAarathiIcon.x = unitWidth*2 + (unitWidth-mAarathiIcon.width)/2;
		mAarathiIcon.y = mDivider.y + (mToolTray.height-mAarathiIcon.height)/2;
		
		mBellIcon.width = mBellIcon.skin.getRegionWidth();
		mBellIcon.height = mBellIcon.skin.getRegionHeight();
		mBellIcon.x = unitWidth*3 + (unitWidth-mBellIcon.width)/2;
		mBellIcon.y = mDivider.y + (mToolTray.height-mBellIcon.height)/2;
		

		mMoveImageIcon.width = mMoveImageIcon.skin.getRegionWidth();
		mMoveImageIcon.height = mMoveImageIcon.skin.getRegionHeight();
		mMoveImageIcon.x = unitWidth*5 + (unitWidth-mMoveImageIcon.width)/2;
		mMoveImageIcon.y = mDivider.y + (mToolTray.height-mMoveImageIcon.height)/2;
				
	}
	
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		//update touch event with real coordinates
		stage.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), point);
		// Each new press starts with no drag, so a drag from an earlier press cannot carry over.
		mDragStatus = ElementDragStatus.NONE;
		
		// The deepam is tested first, so where it overlaps the bell the deepam is grabbed. Bounds
		// are inclusive.
		if(mDisplayDeepam && point.x >= mDeepamElementX && point.x <= mDeepamElementX+mDeepamElementWidth &&
				point.y >= mDeepamElementY && point.y <= mDeepamElementY+mDeepamElementHeight){
			focussedXPrev = point.x;
			focussedYPrev = point.y;
			mDragStatus = ElementDragStatus.DEEPAM_DRAGGED;
		}else if(mDisplayBell && point.x >= mBellElementX && point.x <= mBellElementX+mBellElementWidth &&
				point.y >= mBellElementY && point.y <= mBellElementY+mBellElementHeight){
			focussedXPrev = point.x;
			focussedYPrev = point.y;
			mDragStatus = ElementDragStatus.BELL_DRAGGED;
		}
		// Every press reports the event as handled, whether or not anything was grabbed.
		return true;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		
		//update touch event with real coordinates
		stage.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), point);
		// Taps outside the prompt's vertical span are ignored. Within the quarter of the prompt
		// with the largest y, the left half calls exitPressed and the right half restores the
		// state saved by handleExitEvent. Any tap lower in the prompt's span calls appPressed.
		if(poojaStatus == PoojaStatus.EXIT_OPTION_DISPLAYING){
			if(point.y > exitOption.y && point.y < exitOption.y + exitOption.height){
				if(point.y > exitOption.y + 3f*exitOption.height/4){
					if(point.x > exitOption.x && point.x < exitOption.x + exitOption.width){
						if(point.x < exitOption.x + exitOption.width/2){
							mPooja.mListener.exitPressed();
						}else{
							poojaStatus = prevPoojaStatus;
						}
					}
				}else{
					mPooja.mListener.appPressed();
				}
			}
		}else{
			// Branches are tried in order and only the first match acts. A release ending a drag
			// just clears the drag, and the tool icons are checked before the animated elements.
			if(mDragStatus != ElementDragStatus.NONE){
				mDragStatus = ElementDragStatus.NONE;
			}else if(hasUserTouchedTheSprite(mStarIcon, point)){
				mPooja.mListener.starOptionPressed();
				switchStarsDisplay();
			} else if(hasUserTouchedTheSprite(mFlowerIcon, point)){
				mPooja.mListener.flowerOptionPressed();
				// Switch flower show on display
				switchFlowerShowDisplay();
			} else if(hasUserTouchedTheSprite(mAarathiIcon, point)){
				mPooja.mListener.lightOptionPressed();
				// Switch aarathi on display
				mDisplayDeepam = !mDisplayDeepam;
				if(mDisplayDeepam){
					mDeepamElementX = (mPooja.screenWidth - mDeepamElementWidth)/2;
					mDeepamElementY = mToolTray.y + mPooja.screenHeight*0.1f;
					mAarathiIcon.off();
				}else{
					mAarathiIcon.on();
				}
			} else if(hasUserTouchedTheSprite(mBellIcon, point)){
				mPooja.mListener.bellOptionPressed();
				// Switch bell on display
				mDisplayBell = !mDisplayBell;
				if(mDisplayBell){
					mBellElementX = mPooja.screenWidth/2f - mBellElementWidth*2;
					mBellElementY = mToolTray.y + mPooja.screenHeight*0.1f;
					mBellIcon.off();
				}else{
					mBellIcon.on();
				}
			}  else if(hasUserTouchedTheSprite(mMoveImageIcon, point)){
				mPooja.mListener.imageOptionPressed();
				// Switch background image switching
				mDisplayMoveImageTray = !mDisplayMoveImageTray;
				if(mDisplayMoveImageTray){
					mMoveImageIcon.off();
					bgBoard.stopSwitching();
				}else{
					mMoveImageIcon.on();
					bgBoard.startSwitching();
				}
			}  else if(hasUserTouchedTheSprite(mPlayIcon, point)){
				mPooja.mListener.playOptionPressed();
				// Pausing keeps the music's position. Looping is set again on every play.
				if (mMusic.isPlaying()) {
					mMusic.pause();			
					mPlayIcon.on();
				} else {
					mMusic.play();
					mMusic.setLooping(true);
					mPlayIcon.off();
				}

			}else if(mDisplayDeepam && point.x >= mDeepamElementX && point.x <= mDeepamElementX+mDeepamElementWidth &&
					point.y >= mDeepamElementY && point.y <= mDeepamElementY+mDeepamElementHeight){
				focussedXPrev = point.x;
				focussedYPrev = point.y;		
			}else if(mDisplayBell && point.x >= mBellElementX && point.x <= mBellElementX+mBellElementWidth &&
					point.y >= mBellElementY && point.y <= mBellElementY+mBellElementHeight){
				focussedXPrev = point.x;
				focussedYPrev = point.y;		
			}else if(mDisplayBell && point.x >= mBellElementX && point.x <= mBellElementX+mBellElementWidth &&
					point.y >= mBellElementY && point.y <= mBellElementY+mBellElementHeight){
				focussedXPrev = point.x;
				focussedYPrev = point.y;		
			}
			else {
				// Throw Flower on the screen
				mThrowFlowerBoard.initializeBoard(new Coordinate(point.x, point.y));
			}
		}
		return true;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		
		//update touch event with real coordinates
		stage.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), point);
		// The grabbed element follows the finger by the change since the last event. For example,
		// with a previous x of 100 and a current x of 110, its x grows by 10.
		switch(mDragStatus){
		case BELL_DRAGGED:
			mBellElementX -= (focussedXPrev - point.x); 
			mBellElementY -= (focussedYPrev - point.y); 
			focussedXPrev = point.x;
			focussedYPrev = point.y;
			break;
		case DEEPAM_DRAGGED:
			mDeepamElementX -= (focussedXPrev - point.x); 
			mDeepamElementY -= (focussedYPrev - point.y); 
			focussedXPrev = point.x;
			focussedYPrev = point.y;
			break;
		case NONE:
			break;
		default:
			break;		
		}
		
		return true;
	}

	// Switch Flower Show
	private void switchFlowerShowDisplay() {

		// switch flower show on display
		mDisplayFlowers = !mDisplayFlowers;

		// The flag and the icon's on/off look are flipped together with starting or stopping the
		// flower show, so they stay in step.
		if (mDisplayFlowers) {
			mFlowerBoard.startFlowerShow();
			mFlowerIcon.off();
		} else {
			mFlowerBoard.stopFlowerShow();
			mFlowerIcon.on();
		}
	}
	
	// Switch Stars
	private void switchStarsDisplay() {
		// switch stars on display
		mDisplayStars = !mDisplayStars;
		
		// As with the flower show, the flag, the icon state and the star board are switched
		// together.
		if (mDisplayStars) {
			mStarBoard.displayStars();
			mStarIcon.off();
		} else {
			mStarBoard.hideStars();
			mStarIcon.on();
		}
	}
	
	// Check user touch on tools
	private boolean hasUserTouchedTheSprite(PoojaSpriteButton icon,Vector2 point) {

		/*
		 * Check whether the point lies within the icon bounds
		 */
		if (point.x >= icon.x
				&& point.x <= icon.x + icon.width
				&& point.y >= icon.y
				&& point.y <= icon.y + icon.height) {
			return true;
		}
		else
			return false;
	}

	@Override
	public void handleExitEvent() {
		// The first back event shows the prompt and saves the state to return to. A second back
		// event while the prompt is showing exits straight away.
		if ( poojaStatus != PoojaStatus.EXIT_OPTION_DISPLAYING) {
			prevPoojaStatus = poojaStatus;
			poojaStatus = PoojaStatus.EXIT_OPTION_DISPLAYING;
		} else {
			mPooja.mListener.exitPressed();
		}
	}
	
	@Override
	public void destroy() {
		// Release music
		mMusic.dispose();
		deepamSpriteSheet.dispose();
		bellsSpriteSheet.dispose();
		stage.dispose();
	}

}
