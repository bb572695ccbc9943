/*
 * Forge entry point that registers three companion entity types and their spawn eggs through
 * deferred registers bound to the mod event bus. On the client it also registers renderers and
 * models. The nested subscriber gives all three types an identical attribute set. The registry
 * objects resolve only after the constructor has bound the registers to the bus.
 */
package net.calvetia.companions;

import java.util.Random;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fmllegacy.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("companions")
public class CompanionsMod{

    /**
     * The fixed seed makes the eggs' secondary colours repeat across runs. Each egg's value
     * depends on the order in which the registry runs the item suppliers.
     */
    public static final Random rand = new Random(1051414L);

    public static final String MODID = "companions";

    /**
     * Stays null until the constructor runs, so nothing may use it during static initialisation.
     */
    public static IEventBus MOD_EVENT_BUS;
    
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, MODID);
    
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    public static final RegistryObject<EntityType<EntityAllay>> ALLAY = ENTITIES.register("allay", ( ) -> {
    	// ResourceLocation.toString() yields "companions:allay", which is passed as the type's id
    	// string. The glare and copper golem get 1f by 1.5f here instead of 1f by 1f.
    	return EntityType.Builder.m_20704_(EntityAllay::new, MobCategory.CREATURE).m_20699_(1f, 1f).m_20712_(new ResourceLocation(MODID, "allay").toString());});
    
    public static final RegistryObject<EntityType<EntityGlare>> GLARE = ENTITIES.register("glare", () -> {
    	return EntityType.Builder.m_20704_(EntityGlare::new, MobCategory.CREATURE).m_20699_(1f, 1.5f).m_20712_(new ResourceLocation(MODID, "glare").toString());});
    
    public static final RegistryObject<EntityType<EntityCopperGolem>> COPPERGOLEM = ENTITIES.register("coppergolem", () -> {
    	return EntityType.Builder.m_20704_(EntityCopperGolem::new, MobCategory.CREATURE).m_20699_(1f, 1.5f).m_20712_(new ResourceLocation(MODID, "coppergolem").toString());});
    
    /**
     * All three eggs share primary colour 0x44aaff. Their difference comes only from the random
     * secondary colour, and each looks up its entity type lazily through the RegistryObject.
     */
    public static final RegistryObject<Item> ALLAYSPAWNEGG = ITEMS.register("allayspawnegg", () -> new ModSpawnEggItem(ALLAY, 0x44aaff, rand.nextInt(),new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
    
    public static final RegistryObject<Item> GLARESPAWNEGG = ITEMS.register("glarespawnegg", () -> new ModSpawnEggItem(GLARE, 0x44aaff, rand.nextInt(),new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
    
    public static final RegistryObject<Item> COPPERGOLEMSPAWNEGG = ITEMS.register("coppergolemspawnegg", () -> new ModSpawnEggItem(COPPERGOLEM, 0x44aaff, rand.nextInt(),new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));

    
    public CompanionsMod()
    {
    	MOD_EVENT_BUS = FMLJavaModLoadingContext.get().getModEventBus();
    	MOD_EVENT_BUS.addListener(this::setup);
    	MOD_EVENT_BUS.addListener(this::doClientStuff);
 
    	// Binding the registers to the bus is what makes the suppliers above run. Without it,
    	// ALLAY.get() and the other lookups would fail.
    	ENTITIES.register(MOD_EVENT_BUS);
    	ITEMS.register(MOD_EVENT_BUS);
    }

    /**
     * Common setup is subscribed but does nothing.
     */
    public void setup(final FMLCommonSetupEvent event)
    {
    	
    }

    public void doClientStuff(final FMLClientSetupEvent event)
    {
    	ModelRegistry.register();
    }
    
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class RegistryEvents {

        @SubscribeEvent
        public static void onEntityRenderersEvent(EntityRenderersEvent.RegisterRenderers event) {
        	event.registerEntityRenderer(ALLAY.get(), AllayEntityRenderer::new);
        	event.registerEntityRenderer(GLARE.get(), GlareEntityRenderer::new);
        	event.registerEntityRenderer(COPPERGOLEM.get(), CopperGolemEntityRenderer::new);
        }
        

		@SuppressWarnings("deprecation")
		@SubscribeEvent
        public static void onEntityAttributeModificationEvent(EntityAttributeModificationEvent event) {
        	event.add(ALLAY.get(), Attributes.f_22276_, 10d);
			event.add(ALLAY.get(), Attributes.f_22277_, 48d);
			event.add(ALLAY.get(), Attributes.f_22278_            );
			event.add(ALLAY.get(), Attributes.f_22281_, 4d);
			event.add(ALLAY.get(), Attributes.f_22279_, 0.25d);
			event.add(ALLAY.get(), Attributes.f_22284_            );
			event.add(ALLAY.get(), Attributes.f_22285_            );
			event.add(ALLAY.get(), ForgeMod.SWIM_SPEED.get()      );
			event.add(ALLAY.get(), ForgeMod.NAMETAG_DISTANCE.get());
			event.add(ALLAY.get(), ForgeMod.ENTITY_GRAVITY.get());
			
			event.add(GLARE.get(), Attributes.f_22276_, 10d);
			event.add(GLARE.get(), Attributes.f_22277_, 48d);
			event.add(GLARE.get(), Attributes.f_22278_            );
			event.add(GLARE.get(), Attributes.f_22281_, 4d);
			event.add(GLARE.get(), Attributes.f_22279_, 0.25d);
			event.add(GLARE.get(), Attributes.f_22284_            );
			event.add(GLARE.get(), Attributes.f_22285_            );
			event.add(GLARE.get(), ForgeMod.SWIM_SPEED.get()      );
			event.add(GLARE.get(), ForgeMod.NAMETAG_DISTANCE.get());
			event.add(GLARE.get(), ForgeMod.ENTITY_GRAVITY.get());
			
			event.add(COPPERGOLEM.get(), Attributes.f_22276_, 10d);
			event.add(COPPERGOLEM.get(), Attributes.f_22277_, 48d);
			event.add(COPPERGOLEM.get(), Attributes.f_22278_            );
			event.add(COPPERGOLEM.get(), Attributes.f_22281_, 4d);
			event.add(COPPERGOLEM.get(), Attributes.f_22279_, 0.25d);
			event.add(COPPERGOLEM.get(), Attributes.f_22284_            );
			event.add(COPPERGOLEM.get(), Attributes.f_22285_            );
			event.add(COPPERGOLEM.get(), ForgeMod.SWIM_SPEED.get()      );
			event.add(COPPERGOLEM.get(), ForgeMod.NAMETAG_DISTANCE.get());
			event.add(COPPERGOLEM.get(), ForgeMod.ENTITY_GRAVITY.get());

		}
    }
}
