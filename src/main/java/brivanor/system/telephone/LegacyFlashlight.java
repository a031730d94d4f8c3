/*
 * Controls the flash through the older android.hardware.Camera API, switching its flash mode
 * between torch and off and starting or stopping preview on an offscreen SurfaceTexture. The one
 * instance comes from initInstance. The steady torch, blink and Morse paths each open the camera
 * lazily and then reuse it along with its cached parameters. The blink and Morse loops follow the
 * same FlashState rules and timings as the camera2 implementation and run on the calling thread
 * under the instance lock.
 */
package brivanor.system.telephone;

import android.annotation.SuppressLint;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;

import brivanor.system.telephone.flashlight.CallThemeManager;

public class LegacyFlashlight
extends FlashlightBase
{
	private static LegacyFlashlight instance;
	/**
	 * Level last set by toggleTorch; it is reset to false before each dot and at the start of
	 * blinking so the next toggle turns the light on.
	 */
	boolean torchOn = false;
	private android.hardware.Camera camera = null;
	/**
	 * Cached when the camera opens and changed in place for every mode switch; releaseCamera reads
	 * its mode.
	 */
	private Camera.Parameters parameters;
	
	private LegacyFlashlight()
	{
	}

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
	 * Same timing as the camera2 version: outside SOS mode, 200 ms slices numbering 10 minus the
	 * frequency; in SOS mode, a flat 300 ms. It returns true to stop when state or frequency is 0.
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
		
		if (FlashState.getiFrequency() == 0)
		{
			torchOn = false;
			toggleTorch();
			return true;
		}
		return false;
	}

	/**
	 * Switching off also stops preview, and switching on restarts it. It needs camera and
	 * parameters already set.
	 */
	private void toggleTorch()
	{
		if (torchOn)
		{
			parameters.setFlashMode("off");
			camera.setParameters(parameters);
			camera.stopPreview();
			torchOn = false;
			return;
		}
		
		parameters.setFlashMode("torch");
		camera.setParameters(parameters);
		camera.startPreview();
		torchOn = true;
	}

	/**
	 * A dot of 200 ms on and 200 ms off; torchOn is cleared first so the first toggle lights the
	 * flash.
	 */
	private void playDot()
	{
		this.torchOn = false;
		if (FlashState.getState() == 2)
		{
			toggleTorch();
			pause(baseDuration);
		}
		if (FlashState.getState() == 2)
		{
			toggleTorch();
			pause(baseDuration);
		}
	}

	private void playDash()
	{
		if (FlashState.getState() == 2)
		{
			toggleTorch();
			pause(dashDuration);
		}
		if (FlashState.getState() == 2)
		{
			toggleTorch();
			pause(dashDuration);
		}
	}

	/**
	 * Stops preview, releases the camera and drops the reference so the next open path opens it
	 * again; errors are printed.
	 */
	private void releaseHardware()
	{
		try
		{
			if (this.camera != null)
			{
				this.camera.stopPreview();
				this.camera.release();
				this.camera = null;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Creates the instance on first call; later calls return the same one.
	 */
	public static LegacyFlashlight initInstance()
	{
		if (instance != null)
			return instance;
		
		instance = new LegacyFlashlight();
		return instance;
	}

	@Override
	public synchronized void killFlashlight()
	{
		stopCamera();
	}

	@Override
	public synchronized void releaseCam()
	{
		releaseCamera();
	}

	/**
	 * Releases only when parameters exist and their cached flash mode reads "off", so a lit torch
	 * keeps the camera held.
	 */
	public void releaseCamera()
	{
		if ((this.parameters != null) && (this.parameters.getFlashMode().equals("off")))
			releaseHardware();
	}

	@Override
	public synchronized void sendSOS(String msg)
	{
		sendMorse(msg);
	}

	public void stopCamera()
	{
		releaseHardware();
	}

	/**
	 * Unlike releaseCamera, this switches the flash off and releases the camera whatever its mode;
	 * with no camera open, the resulting exception is printed.
	 */
	public void turnOff()
	{
		try
		{
			this.parameters.setFlashMode("off");
			this.camera.setParameters(this.parameters);
			this.camera.stopPreview();
			
			this.camera.release();
			this.camera = null;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public synchronized void turnOffTorch()
	{
		turnOff();
	}

	/**
	 * Reuses an open camera. Otherwise it opens the default camera, attaches a new SurfaceTexture
	 * on Honeycomb and later, and sets torch mode with preview started. The camera is marked
	 * supported only after all these calls succeed.
	 */
	public void turnOn()
	{
		try
		{
			if (this.camera != null)
			{
				this.parameters.setFlashMode("torch");
				this.camera.setParameters(this.parameters);
				this.camera.startPreview();
			}
			else
			{
				this.camera = android.hardware.Camera.open();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				{
					SurfaceTexture surfaceTexture = new SurfaceTexture(1);
					this.camera.setPreviewTexture(surfaceTexture);
				}
				
				this.parameters = this.camera.getParameters();
				this.parameters.getFlashMode();
				this.parameters.setFlashMode("torch");
				this.camera.setParameters(this.parameters);
				this.camera.startPreview();
			}
			
			FlashState.setIsSupportCam(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public synchronized void turnOnBlinking()
	{
		 startBlinking();
	}

	/**
	 * The argument is not used; this only calls turnOn.
	 */
	public synchronized void turnOnTorch(boolean warningLight)
	{
		turnOn();
	}
	
	@Override
	public synchronized void turnTorch(boolean turnOn)
	{
		setTorch(turnOn);
	}
	
	/**
	 * inBlink is true while the loop runs. On an exception it tries to force the flash off and
	 * then releases the camera and drops the reference.
	 */
	@SuppressLint({"NewApi"})
	private void startBlinking()
	{
			if (!FlashState.isSupportCam())
				return;

			try
			{
				FlashState.setInBlink(true);
				torchOn = false;
				// Opens the camera and starts preview only when none is held; torchOn was cleared
				// above, so the first toggle turns the torch on.
				if (camera == null)
				{
					camera = android.hardware.Camera.open();
					this.parameters = this.camera.getParameters();
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
					{
						SurfaceTexture surfaceTexture = new SurfaceTexture(1);
						this.camera.setPreviewTexture(surfaceTexture);
					}
					this.camera.startPreview();
				}
				
				// Each round is on, wait, off, wait, and waitForStateChange decides after each
				// half whether to stop.
				do
				{
					if (FlashState.getState() == 0)
						break;
					toggleTorch();
					if (waitForStateChange()) {
						break;
					}
					toggleTorch();
				} while (!waitForStateChange());
				
				FlashState.setInBlink(false);
				return;
			}
			catch (Exception e){
				try {
					if (camera != null && this.parameters != null) {
						this.parameters.setFlashMode("off");
						this.camera.setParameters(this.parameters);
						this.camera.stopPreview();
					}
				}catch (Exception ignored){

				}
				try {
					if (camera != null)
						camera.release();
				}catch (Exception ignored){

				}
				camera = null;
			}
	}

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
	 * Same as the camera2 version, except that a state change returns at once instead of only
	 * leaving the loop.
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
						return;
					playDot();
				}
				else if (current == '-')
				{
					if (FlashState.getState() != 2)
						return;
					playDash();
				}
				if ((i > 0) && (i < morseCode.length() - 1) && (previousSymbol == '.') && (current == '-'))
					pause(symbolGap);
				previousSymbol = current;
			}
		}
	}

	/**
	 * Opens the camera if needed and, unlike the camera2 version, goes straight into the loop in
	 * the same call; the round structure and the 7400 ms per "sos" round match it.
	 */
	private void sendMorse(String msg)
	{
		try {
			if (camera == null) {
				camera = android.hardware.Camera.open();
				this.torchOn = false;
				this.parameters = this.camera.getParameters();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					SurfaceTexture surfaceTexture = new SurfaceTexture(1);
					this.camera.setPreviewTexture(surfaceTexture);
				}
				this.camera.startPreview();
			}
			FlashState.setSosFlag(true);
			while (FlashState.isSosFlag()) {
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
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
