/*
 * A MIDI device provider that offers one synthesizer whose calls all do nothing, so the emulator
 * can open MIDI on a machine without sound hardware. Phone points the javax.sound.midi.Synthesizer
 * property at this class and the device name silent, which matches INFO. The synthesizer and every
 * receiver it hands out are dynamic proxies over one handler: invoke answers equals and hashCode
 * by identity and tracks open and close. Every other call gets false, zero or null.
 */
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.Receiver;
import javax.sound.midi.Synthesizer;
import javax.sound.midi.spi.MidiDeviceProvider;

/**
 * Test helper: a MIDI synthesizer that takes the notes and plays nothing, so the emulator's
 * players run on a machine with no sound device. Its methods answer with plain defaults.
 */
public class SilentMidi extends MidiDeviceProvider implements InvocationHandler
{
	/**
	 * The empty braces make an anonymous subclass because MidiDevice.Info's constructor is
	 * protected; getDevice matches this one instance by identity.
	 */
	static final MidiDevice.Info INFO = new MidiDevice.Info("silent", "tests", "plays nothing", "1")
	{
	};

	static final Synthesizer DEVICE = (Synthesizer) Proxy.newProxyInstance(SilentMidi.class.getClassLoader(),
		new Class[] { Synthesizer.class }, new SilentMidi());

	private boolean open;

	public Object invoke(Object proxy, Method method, Object[] args)
	{
		String name = method.getName();
		if (name.equals("equals"))
			return proxy == args[0];
		if (name.equals("hashCode"))
			return System.identityHashCode(proxy);
		// Receivers share this handler, so send and every other receiver call stop here and return
		// null.
		if (proxy instanceof Receiver)
			return null;
		if (name.equals("open") || name.equals("close"))
			open = name.equals("open");
		if (name.equals("isOpen"))
			return open;
		if (name.equals("getDeviceInfo"))
			return INFO;
		// In javax.sound.midi, -1 means no limit on receivers.
		if (name.equals("getMaxReceivers"))
			return -1;
		if (name.equals("getReceiver"))
			return Proxy.newProxyInstance(SilentMidi.class.getClassLoader(), new Class[] { Receiver.class }, this);
		// Primitive return types need a boxed value, since a proxy that returns null for them
		// throws.
		Class type = method.getReturnType();
		if (type == boolean.class)
			return false;
		if (type == int.class)
			return 0;
		if (type == long.class)
			return 0L;
		return null;
	}

	public MidiDevice.Info[] getDeviceInfo()
	{
		return new MidiDevice.Info[] { INFO };
	}

	public MidiDevice getDevice(MidiDevice.Info info)
	{
		return info == INFO ? DEVICE : null;
	}
}
