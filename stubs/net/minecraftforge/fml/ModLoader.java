// Host stand-in. Loads the mods named by each META-INF/mods.toml on the class path, in Forge's order.
package net.minecraftforge.fml;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class ModLoader {
    public static final List<Object> mods = new ArrayList<>();
    public static EntityRenderersEvent.RegisterRenderers renderers;
    private static final List<IEventBus> buses = new ArrayList<>();

    /** Loads once. */
    public static synchronized void load() throws Exception {
        if (!buses.isEmpty())
            return;
        buses.add(new EventBus());
        ForgeMod.ATTRIBUTES.register(buses.get(0));
        // Mods load in class-path order, where Forge sorts them by their declared dependencies.
        for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            String root = toml.toString().replaceFirst("^jar:", "").replaceFirst("!?/META-INF/mods.toml$", "");
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes()));
            try (ScanResult scan = new ClassGraph().overrideClasspath(root).enableAnnotationInfo().scan()) {
                while (modId.find()) {
                    IEventBus bus = new EventBus();
                    buses.add(bus);
                    for (String name : scan.getClassesWithAnnotation(Mod.class.getName()).getNames())
                        if (Class.forName(name).getAnnotation(Mod.class).value().equals(modId.group(1))) {
                            FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(bus);
                            mods.add(Class.forName(name).getConstructor().newInstance());
                        }
                    for (String name : scan.getClassesWithAnnotation(Mod.EventBusSubscriber.class.getName()).getNames()) {
                        Class<?> c = Class.forName(name);
                        Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
                        if (s.modid().isEmpty() || s.modid().equals(modId.group(1)))
                            (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(c);
                    }
                }
            }
        }
        // No block registry event is posted, though Forge fires one before items.
        post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
        post(new RegistryEvent.Register<>(ForgeRegistries.ATTRIBUTES));
        post(new RegistryEvent.Register<>(ForgeRegistries.ENTITIES));
        post(new EntityAttributeModificationEvent());
        post(new FMLCommonSetupEvent());
        // Posted on every run; Forge sends client setup only on a physical client.
        post(new FMLClientSetupEvent());
        post(renderers = new EntityRenderersEvent.RegisterRenderers(new EntityRendererProvider.Context()));
    }

    private static void post(Event event) {
        for (IEventBus bus : buses)
            bus.post(event);
    }
}
