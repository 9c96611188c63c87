// Stand-in for Fabric Loader: as the system class loader, applies the mod's mixins with the real Mixin library and starts the mod.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class MixinLoader extends ClassLoader {
	private IMixinTransformer transformer;
	private boolean booted;

	public MixinLoader(ClassLoader parent) {
		super(parent);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (!name.startsWith("net.minecraft.") && !name.startsWith("com.garmerex.")) {
			return super.loadClass(name, resolve);
		}
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null) {
				return loaded;
			}
			if (!booted) {
				boot();
			}
			byte[] bytes;
			try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
				if (in == null) {
					throw new ClassNotFoundException(name);
				}
				bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
			} catch (IOException e) {
				throw new ClassNotFoundException(name, e);
			}
			return defineClass(name, bytes, 0, bytes.length);
		}
	}

	private void boot() {
		booted = true;
		try {
			MixinBootstrap.init();
			// The side is always set to server here, whereas Fabric Loader sets it from the
			// environment it runs in.
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.SERVER);
			JsonObject mod = new JsonParser().parse(new InputStreamReader(getResourceAsStream("fabric.mod.json"))).getAsJsonObject();
			// Each mixins entry is read as a string; Fabric Loader also accepts objects there,
			// which getAsString would reject.
			for (JsonElement config : mod.getAsJsonArray("mixins")) {
				Mixins.addConfiguration(config.getAsString());
			}
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			transformer = ((MixinServiceStandIn) MixinService.getService()).createTransformer();
			for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
				((ModInitializer) loadClass(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Could not start the mod", e);
		}
	}
}
