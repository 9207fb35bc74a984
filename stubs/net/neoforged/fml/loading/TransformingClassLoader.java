// Stand-in for NeoForge's class loader, which runs Mixin
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class TransformingClassLoader extends ClassLoader {
    private IMixinTransformer transformer;

    public TransformingClassLoader(ClassLoader parent) {
        super(parent);
    }

    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.matches("(net\\.minecraft|net\\.neoforged\\.(neoforge|fml)|com\\.obterel)\\..*")
                || name.startsWith(getClass().getPackageName())) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c != null) {
                return c;
            }
            try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) {
                    throw new ClassNotFoundException(name);
                }
                byte[] bytes = transformer().transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    private IMixinTransformer transformer() throws IOException {
        if (transformer == null) {
            MixinBootstrap.init();
            // Finds mixin configs by scanning neoforge.mods.toml line by line and taking the first
            // quoted value of each line starting with config, rather than parsing the TOML as
            // NeoForge does.
            String mods = new String(getParent().getResourceAsStream("META-INF/neoforge.mods.toml").readAllBytes());
            for (String line : mods.split("\n")) {
                if (line.startsWith("config")) {
                    Mixins.addConfiguration(line.split("\"")[1]);
                }
            }
            FMLMixinService.phase.accept(Phase.DEFAULT);
            transformer = FMLMixinService.factory.createTransformer();
        }
        return transformer;
    }
}
