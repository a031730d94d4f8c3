/*
 * Drives the rear camera's flash through the camera2 API to give a steady torch, a timed blink, or
 * a repeating Morse message. The torch, blink and Morse paths each move a lazy setup forward one
 * step per call. If cameraDevice is null they open the camera. Otherwise, if captureSession is
 * null, they create a one-surface capture session. Otherwise they send a FLASH_MODE_TORCH request
 * built from a cached requestBuilder. The static FlashState values steer the blink and Morse
 * loops, which sleep on the calling thread, and all camera callbacks run on one shared background
 * handler.
 */
package brivanor.system.telephone;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.content.ContextCompat;
import android.util.Size;
import android.view.Surface;

import brivanor.system.telephone.flashlight.CallThemeManager;
import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.debug.DebugConfig;
import brivanor.system.wallpaper.helper.Logger;

import java.util.ArrayList;

@TargetApi(21)
public class FlashManager
extends FlashlightBase
{
	/**
	 * Shared by all instances and created once by startBackgroundThread; every open, session and
	 * capture call posts its callbacks here.
	 */
	private static Handler backgroundHandler;
	/**
	 * Null until the camera has been opened; the torch, blink and Morse paths open it and return
	 * while it is null, and releaseSession clears it after updateFlashlight has closed it.
	 */
	CameraDevice cameraDevice;
	CameraCaptureSession captureSession;
	String cameraId;
	private  CaptureRequest request;
	boolean torchReady;
	/**
	 * Non-null once the first torch request has been sent, which also marks that requestBuilder
	 * exists, since the builder is created only while this is null; releaseSession clears it so a
	 * new session gets a new builder.
	 */
	private CaptureRequest torchRequest;
	private CaptureRequest.Builder requestBuilder;
	private SurfaceTexture surfaceTexture;
	private Surface surface;
	/**
	 * Flash level last requested by toggleBlink: true means the last capture asked for
	 * FLASH_MODE_TORCH.
	 */
	private boolean blinkOn;
	/**
	 * Desired torch state; the public entry points set it before acting, and updateFlashlight
	 * reads it under the instance lock.
	 */
	private boolean torchOn;
	private final CameraManager cameraManager = (CameraManager)ApplicationLike.getInstance().getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
	
	/**
	 * Registered in initialize on backgroundHandler, and only when a flash camera was found.
	 */
	private final CameraManager.AvailabilityCallback availabilityCallback = new FlashAvailabilityCallback(this);
	
	public FlashManager()
	{
		initialize();
	}

	/**
	 * One dot: torch on for baseDuration (200 ms), then off for 200 ms. blinkOn is reset first so
	 * the first toggle requests torch mode, and each half is skipped once FlashState leaves state
	 * 2.
	 */
	private void playDot()
	{
		blinkOn = false;
		if (FlashState.getState() == 2)
		{
			toggleBlink();
			pause(baseDuration);
		}
		
		if (FlashState.getState() == 2)
		{
			toggleBlink();
			pause(baseDuration);
		}
	}

	/**
	 * One dash: two toggles of dashDuration (400 ms) each. Unlike playDot it does not reset
	 * blinkOn, so it relies on the previous symbol having left the torch off after an even number
	 * of toggles.
	 */
	private void playDash()
	{
		if (FlashState.getState() == 2)
		{
			toggleBlink();
			pause(dashDuration);
		}
		
		if (FlashState.getState() == 2)
		{
			toggleBlink();
			pause(dashDuration);
		}
	}

	/**
	 * Creates a capture session whose only output is an offscreen SurfaceTexture sized by
	 * getSmallestSize. The session arrives asynchronously in FlashSessionStateCallback on
	 * backgroundHandler, so captureSession is still unset when this returns. The surface and
	 * texture stay in fields so releaseSession can release them.
	 */
	final void createSession() throws CameraAccessException
	{
		Logger.e("FlashManager2startSeesion", "time:" + System.currentTimeMillis());
		surfaceTexture = new SurfaceTexture(0, false);
		Size smallestSize = getSmallestSize(findFlashCameraId());
		Logger.e("FlashManager2startSeesion", "size width:" + smallestSize.getWidth() + "size height:" + smallestSize.getHeight());
		surfaceTexture.setDefaultBufferSize(smallestSize.getWidth(), smallestSize.getHeight());
		surface = new Surface(surfaceTexture);
		ArrayList<Surface> surfaces = new ArrayList<>(1);
		surfaces.add(surface);
		cameraDevice.createCaptureSession(surfaces, new FlashSessionStateCallback(this), backgroundHandler);
	}

	/**
	 * Drops the device, session and cached request without closing the device; updateFlashlight
	 * closes cameraDevice before calling this. Clearing torchRequest makes the next torch path
	 * build a fresh builder that targets the new surface.
	 */
	final void releaseSession()
	{
		cameraDevice = null;
		captureSession = null;
		torchRequest = null;
		if (surface != null)
		{
			surface.release();
			surfaceTexture.release();
		}
		
		surface = null;
		surfaceTexture = null;
	}

	/**
	 * Sends a FLASH_MODE_OFF capture through the builder the torch paths created; if none exists
	 * yet, the exception is printed and nothing is sent. The device and session stay open.
	 */
	private void turnOff()
	{
		try
		{
			requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
			requestBuilder.addTarget(surface);
			request = requestBuilder.build();
			
			if (captureSession != null)
				captureSession.capture(request, null, backgroundHandler);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Walks the SurfaceTexture output sizes and replaces the candidate whenever a size is no
	 * larger in both width and height, so a size smaller in only one dimension does not win. For
	 * example, with 1920x1080, 640x480 and 320x240 the result is 320x240. Failures are rethrown
	 * unchecked through sneakyThrow.
	 */
	public Size getSmallestSize(String cameraId)
	{
		try
		{
			StreamConfigurationMap streamConfigurationMap = cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
			Size[] outputSizes = streamConfigurationMap.getOutputSizes(SurfaceTexture.class);
			if ((outputSizes == null) || (outputSizes.length == 0))
				throw new IllegalStateException("Camera " + cameraId + "doesn't support any outputSize.");

			Size smallestSize = outputSizes[0];
			for (Size size : outputSizes)
			{
				if (smallestSize.getWidth() >= size.getWidth() && smallestSize.getHeight() >= size.getHeight())
				{
					smallestSize = size;
				}
			}

			return smallestSize;
		}
		catch (Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	/**
	 * Looks up the rear flash camera once. If there is none, or the lookup throws, no background
	 * thread is started and no availability callback is registered.
	 */
	@TargetApi(21)
	public void initialize()
	{
		try
		{
			cameraId = findFlashCameraId();
		}
		catch (Throwable e)
		{
			return;
		}
		if (cameraId != null)
		{
			startBackgroundThread();
			cameraManager.registerAvailabilityCallback(availabilityCallback, backgroundHandler);
		}
	}

	/**
	 * Acts only while the torch is wanted: it clears torchOn and sends updateFlashlight down its
	 * close-and-release branch.
	 */
	@Override
	public  synchronized void killFlashlight()
	{
		if (torchOn)
		{
			torchOn = false;
			updateFlashlight(true);
		}
	}

	@Override
	public synchronized void releaseCam()
	{
		torchOn = false;
		releaseCamera();
	}

	/**
	 * Closes and releases only when a device is open; forceOff true keeps updateFlashlight off the
	 * open path.
	 */
	public void releaseCamera()
	{
		if (cameraDevice != null)
		{
			updateFlashlight(true);
		}
	}

	/**
	 * Runs the Morse loop on the caller's thread while holding the instance lock, so the other
	 * synchronized entry points wait until it returns.
	 */
	@Override
	public synchronized void sendSOS(String msg)
	{
		torchOn = true;
		sendMorse(msg);
	}

	/**
	 * Opening is asynchronous: FlashCameraStateCallback receives the result on backgroundHandler,
	 * so cameraDevice is not set when this returns.
	 */
	public void startDevice() throws CameraAccessException
	{
		if(DebugConfig.debug)
		Logger.e("FlashManager2startDevice", "time:" + System.currentTimeMillis());
		// Without camera permission this returns silently and the torch stays off.
		if (ContextCompat.checkSelfPermission(ApplicationLike.getInstance(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
		{
			return;
		}
		cameraManager.openCamera(findFlashCameraId(), new FlashCameraStateCallback(this), backgroundHandler);
	}

	/**
	 * Only sends an off request and leaves the camera and session open, unlike killFlashlight,
	 * which closes them.
	 */
	@Override
	public synchronized void turnOffTorch()
	{
		torchOn = false;
		turnOff();
	}

	/**
	 * Once the camera and session exist, this blocks in startBlinking's loop under the instance
	 * lock until FlashState ends it.
	 */
	@Override
	public synchronized void turnOnBlinking()
	{
		torchOn = true;
		startBlinking();
	}

	/**
	 * Acts only on a change, so a repeated true sends nothing. Passing false clears torchOn, and
	 * updateFlashlight then closes the camera.
	 */
	public synchronized void turnOnTorch(boolean warningLight)
	{
		Logger.e("FlashManager2turnOnTorch", "time:" + System.currentTimeMillis());
		if (torchOn != warningLight)
		{
			torchOn = warningLight;
			updateFlashlight(false);
		}
	}
	
	@Override
	public void turnTorch(boolean turnOn)
	{
		setTorch(turnOn);
	}

	/**
	 * Reads torchOn under the lock, then does one step outside it. While the torch is wanted, each
	 * call does at most one of: opening the camera, creating the session, or sending the torch
	 * request. A torch still being set up therefore needs further calls once cameraDevice and
	 * captureSession are set. When the torch is not wanted, or forceOff is true, an open device is
	 * closed and the session resources released.
	 */
	public void updateFlashlight(boolean forceOff)
	{
		try
		{
			Logger.e("FlashManager2updateFlashlight", "time:" + System.currentTimeMillis());
			boolean flag;
			synchronized (this)
			{
				flag = torchOn && !forceOff;
			}

			if (flag)
			{
				if (cameraDevice == null)
				{
					startDevice();
					return;
				}
				if (captureSession == null)
				{
					createSession();
					return;
				}
				applyTorch();
			}
			else if (cameraDevice != null)
			{
				cameraDevice.close();
				releaseSession();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The first use builds requestBuilder from TEMPLATE_PREVIEW and remembers the request in
	 * torchRequest. Later calls reuse that builder, so the torch, blink and off requests all share
	 * it and target the same single surface.
	 */
	final void applyTorch() throws CameraAccessException
	{
		if (torchRequest == null)
		{
			Logger.e("FlashManager2mFlashlightRequest=null", "time:" + System.currentTimeMillis());
			requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
			requestBuilder.set(CaptureRequest.FLASH_MODE,  CaptureRequest.FLASH_MODE_TORCH);
			requestBuilder.addTarget(surface);
			Logger.e("FlashManager2mFlashlightRequest=null2", "time:" + System.currentTimeMillis());
			request = requestBuilder.build();
			captureSession.capture(request, null, backgroundHandler);
			Logger.e("FlashManager2mFlashlightRequest=null3", "time:" + System.currentTimeMillis());
			torchRequest = request;
		}
		else
		{
			Logger.e("FlashManager2mFlashlightRequest!=null", "time:" + System.currentTimeMillis());
			requestBuilder.set(CaptureRequest.FLASH_MODE,  CaptureRequest.FLASH_MODE_TORCH);
			requestBuilder.addTarget(surface);
			request = requestBuilder.build();
			captureSession.capture(request, null, backgroundHandler);
		}
	}

	/**
	 * Creates the shared handler thread only once; later instances reuse the static handler.
	 */
	private synchronized void startBackgroundThread()
	{
		if (backgroundHandler == null)
		{
			HandlerThread handlerThread = new HandlerThread("FlashManager2", 10);
			handlerThread.start();
			backgroundHandler = new Handler(handlerThread.getLooper());
		}
	}

	/**
	 * Waits out one half of a blink and reports whether blinking should stop. Outside SOS mode it
	 * sleeps in 200 ms slices, 10 minus the frequency of them: frequency 3 gives 7 slices, or 1400
	 * ms, and a frequency of 10 or more gives no sleep. It wakes early when state or frequency
	 * becomes 0. In SOS mode it sleeps a flat 300 ms. It returns true when state is 0 or frequency
	 * is 0.
	 */
	private boolean waitForStateChange() throws InterruptedException
	{
			CallThemeManager.getInstance();
			if(!CallThemeManager.sosActive)
			{
			for (int i = 0; i < 10 - FlashState.getiFrequency(); i++)
			{
				Thread.sleep(200);

				if ((FlashState.getState() == 0) || (FlashState.getiFrequency() == 0))
					break;
			}
			}else{
				Thread.sleep(300);
			}

			if (FlashState.getState() == 0)
				return true;

		if ((FlashState.getiFrequency() == 0))
		{
			blinkOn = false;
			toggleBlink();//turn light off
			return true;
		}
		return false;
	}

	/**
	 * Flips the flash between torch and off through the shared builder. blinkOn changes only after
	 * the capture call succeeds, and failures are swallowed.
	 */
	private void toggleBlink()
	{
		try
		{
			if (blinkOn)
			{
				requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
				requestBuilder.addTarget(surface);
				request = requestBuilder.build();
				captureSession.capture(request, null, backgroundHandler);
				blinkOn = false;
				return;
			}

			requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
			requestBuilder.addTarget(surface);
			request = requestBuilder.build();
			captureSession.capture(request, null, backgroundHandler);
			blinkOn = true;
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Returns the first camera in getCameraIdList order that reports a flash unit and a
	 * back-facing lens, or null when none matches or the camera service throws.
	 */
	private String findFlashCameraId()
	{
		try
		{
			for (String cameraId : cameraManager.getCameraIdList())
			{
				CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);

				Boolean flashAvailable = (Boolean) cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
				Integer cameraDirection = (Integer) cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);

				if (flashAvailable != null && flashAvailable.booleanValue() && cameraDirection != null && cameraDirection.intValue() == CameraCharacteristics.LENS_FACING_BACK)
					return cameraId;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
		return null;
	}

	/**
	 * Clears torchOn and closes the device without first checking whether the torch was on, unlike
	 * killFlashlight.
	 */
	final void forceOff()
	{
		synchronized (this)
		{
			torchOn = false;
		}
		updateFlashlight(true);
	}

	/**
	 * Does the same one-step setup as updateFlashlight, then blinks on the calling thread: on,
	 * wait, off, wait, repeated until waitForStateChange reports a stop. When
	 * FlashState.isSupportCam is false, nothing happens.
	 */
	private void startBlinking()
	{
		if (!FlashState.isSupportCam()) {
			return;
		}
		try {
			if (cameraDevice == null) {
				startDevice();
				return;
			}
			if (captureSession == null) {
				createSession();
				return;
			}
			if (torchRequest == null)
			{
				requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
				requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
				requestBuilder.addTarget(surface);
				request = requestBuilder.build();
				captureSession.capture(request, null, backgroundHandler);
				torchRequest = request;
			}
			// Cleared so the first toggleBlink in the loop requests torch mode.
			blinkOn = false;

			do {
				if (FlashState.getState() == 0)
				break;
				if (FlashState.getiFrequency() == 0)
				{
					blinkOn = false;
					toggleBlink();
					return;
				}


				toggleBlink();
				if (waitForStateChange()) {
					break;
				}
				toggleBlink();
			} while (!waitForStateChange());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Repeats msg while the SOS flag stays set, after the same one-step setup as updateFlashlight.
	 * Each character goes through sendSymbol and is followed by 4 x 200 ms before the next
	 * character; 5 x 200 ms follow the whole message, and all pauses are cut short once state
	 * leaves 2. For "sos" one round is 1200 ms for s, 800, 2400 ms for o, 800, 1200 ms for s, then
	 * 1000 ms: 7400 ms.
	 */
	private void sendMorse(String msg)
	{
		try {

			Logger.e("SOS_Flag", "SOS_Start:" + FlashState.isSosFlag());
			if (cameraDevice == null) {
				startDevice();
				return;
			}
			if (captureSession == null) {
				createSession();
				return;
			}
			if (torchRequest == null) {
				requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
				requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
				requestBuilder.addTarget(surface);
				request = requestBuilder.build();
				captureSession.capture(request, null, backgroundHandler);
				torchRequest = request;
			}
			// The flag is raised here, so the outer loop keeps repeating until another caller
			// clears it with setSosFlag(false).
			FlashState.setSosFlag(true);
			while (FlashState.isSosFlag()) {
				Logger.e("SOS_Flag", "SOS_Start");
				for (int i = 0; i < msg.length(); i++) {
					char symbol = msg.charAt(i);
					if (FlashState.getState() != 2)
						break;
					sendSymbol(symbol);
					if (i < msg.length() - 1) {
						for (int k = 0; (k < 4) && (FlashState.getState() == 2); k++)
							pause(200);
					}
				}
				for (int j = 0; (j < 5) && (FlashState.getState() == 2); j++)
					pause(200);
			}

			Logger.e("FlashManager2", "sendword finished");
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Chooses blinking when FlashState's frequency is positive, otherwise a steady torch; false
	 * sends an off request.
	 */
	private void setTorch(boolean turnOn)
	{
		if (turnOn)
		{
			if (FlashState.getiFrequency() > 0)
			{
				turnOnBlinking();
			}
			else
			{
				turnOnTorch(true);
			}
			return;
		}
		turnOffTorch();
	}

	/**
	 * Sleeps on the calling thread and swallows any interrupt, so an interrupt does not cut the
	 * blink or Morse timing short.
	 */
	private void pause(long duration)
	{
		try
		{
			Thread.sleep(duration);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Looks the character up in morseCodes, which MorseCodeTable fills for lower-case 's' and 'o'
	 * only, so other characters flash nothing. The extra symbolGap pause fires only for a dash
	 * that follows a dot and is neither the first nor the last element, which never happens for
	 * "..." or "---".
	 */
	private void sendSymbol(char symbol)
	{
		String morseCode = (String)morseCodes.get(Character.valueOf(symbol));
		if (morseCode != null)
		{
			char previousSymbol = ' ';
			for (int i = 0; i < morseCode.length(); i++)
			{
				char current = morseCode.charAt(i);
				if (current == '.')
				{
					if (FlashState.getState() != 2)
						break;
					playDot();
				}
				else if (current == '-')
				{
					if (FlashState.getState() != 2)
						break;
					playDash();
				}

				if ((i > 0) && (i < morseCode.length() - 1) && (previousSymbol == '.') && (current == '-'))
					pause(symbolGap);
				previousSymbol = current;
			}
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is not checked at run time, so the original exception escapes unchanged;
		// the declared RuntimeException return lets callers write throw sneakyThrow(t).
		throw (T) thrown;
	}
}
