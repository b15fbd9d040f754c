package app.di11;

import com.selridex.app.App;
import dagger.android.AndroidInjector;

/**
 * Application component; each method creates a subcomponent from the given module(s).
 */
public interface AppComponent extends AndroidInjector<App> {

    /**
     * Most entries take one module; some take a RefundsActivityHolder too, and some take nothing.
     */
    acacia.AcaciaComponent acaciaComponent(acacia.AcaciaModule module);

    alder.AlderSecondaryComponent alderSecondaryComponent(alder.AlderSecondaryModule module);

    almond.AlmondComponent almondComponent(almond.AlmondModule module);

    aloe.AloeComponent aloeComponent(aloe.AloeModule module);

    amber.AmberComponent amberComponent(amber.AmberModule module);

    anise.AniseComponent aniseComponent(anise.AniseModule module);

    apricot.ApricotComponent apricotComponent(apricot.ApricotModule module);

    aspen.AspenComponent aspenComponent(aspen.AspenModule module);

    /**
     * Also takes the RefundsActivityHolder besides its module.
     */
    azalea.AzaleaComponent azaleaComponent(azalea.AzaleaModule module, app.refunds2.RefundsActivityHolder refundsActivityHolder);

    app.favourite.di.FavouriteInjector favouriteInjector(favourite.FavouriteModule module);

    balsam.BalsamComponent balsamComponent(balsam.BalsamModule module);

    bamboo.BambooComponent bambooComponent(bamboo.BambooModule module);

    basil.BasilComponent basilComponent(basil.BasilModule module);

    beech.BeechComponent beechComponent(beech.BeechModule module);

    birch.BirchComponent birchComponent(birch.BirchModule module);

    bluebell.BluebellComponent bluebellComponent(bluebell.BluebellModule module);

    bramble.BrambleComponent brambleComponent(bramble.BrambleModule module);

    briar.BriarComponent briarComponent(briar.BriarModule module);

    broom.BroomComponent broomComponent(broom.BroomModule module);

    buckthorn.BuckthornComponent buckthornComponent(buckthorn.BuckthornModule module);

    camellia.CamelliaComponent camelliaComponent(camellia.CamelliaModule module);

    /**
     * Also takes the RefundsActivityHolder besides its module.
     */
    app.feature.refunds.RefundOptionsInjector refundOptionsInjector(app.feature.refunds.RefundOptionsModule module, app.refunds2.RefundsActivityHolder refundsActivityHolder);

    camphor.CamphorComponent camphorComponent(camphor.CamphorModule module);

    cedar.CedarComponent cedarComponent(cedar.CedarModule module);

    chestnut.ChestnutComponent chestnutComponent(chestnut.ChestnutModule module);

    clover.CloverComponent cloverComponent(clover.CloverModule module);

    /**
     * Takes no module, so its bindings must need no arguments passed here.
     */
    cobalt.CobaltComponent cobaltComponent();

    coral.CoralComponent coralComponent(coral.CoralModule module);

    cypress.CypressComponent cypressComponent(cypress.CypressModule module);

    daisy.DaisyComponent daisyComponent(daisy.DaisyModule module);

    /**
     * Takes only the RefundsActivityHolder, with no module.
     */
    app.refunds.di.RefundsComponent refundsComponent(app.refunds2.RefundsActivityHolder refundsActivityHolder);

    dahlia.DahliaComponent dahliaComponent(dahlia.DahliaModule module);

    elder.ElderComponent elderComponent(elder.ElderModule module);

    elm.ElmComponent elmComponent(elm.ElmModule module);

    fennel.FennelComponent fennelComponent(fennel.FennelModule module);

    fern.FernComponent fernComponent(fern.FernModule module);

    fig.FigComponent figComponent(fig.FigModule module);

    fir.FirComponent firComponent(fir.FirModule module);

    flax.FlaxComponent flaxComponent(flax.FlaxModule module);

    foxglove.FoxgloveComponent foxgloveComponent(foxglove.FoxgloveModule module);

    garnet.GarnetComponent garnetComponent(garnet.GarnetModule module);

    gorse.GorseComponent gorseComponent(gorse.GorseModule module);

    hawthorn.HawthornComponent hawthornComponent(hawthorn.HawthornModule module);

    hazel.HazelComponent hazelComponent(hazel.HazelModule module);

    heather.HeatherComponent heatherComponent(heather.HeatherModule module);

    hemlock.HemlockComponent hemlockComponent(hemlock.HemlockModule module);

    /**
     * Also takes the RefundsActivityHolder besides its module.
     */
    hickory.HickoryComponent hickoryComponent(hickory.HickoryModule module, app.refunds2.RefundsActivityHolder refundsActivityHolder);

    holly.HollyComponent hollyComponent(holly.HollyModule module);

    /**
     * Also takes the RefundsActivityHolder besides its module.
     */
    hyacinth.HyacinthComponent hyacinthComponent(hyacinth.HyacinthModule module, app.refunds2.RefundsActivityHolder refundsActivityHolder);

    /**
     * Takes no module argument.
     */
    indigo.IndigoComponent indigoComponent();

    iris.IrisComponent irisComponent(iris.IrisModule module);

    ivy.IvyComponent ivyComponent(ivy.IvyModule module);

    jade.JadeComponent jadeComponent(jade.JadeModule module);

    jasmine.JasmineComponent jasmineComponent(jasmine.JasmineModule module);

    juniper.JuniperComponent juniperComponent(juniper.JuniperModule module);

    kelp.KelpComponent kelpComponent(kelp.KelpModule module);

    larch.LarchComponent larchComponent(larch.LarchModule module);

    lavender.LavenderComponent lavenderComponent(lavender.LavenderModule module);

    lorrerio.PromotionCodeInjector promotionCodeInjector(lorrerio.PromotionCodeModule module);

    galrevan.GalreVanInjector galreVanInjector(galrevan.GalreVanModule module);

    cedar.CedarSecondaryComponent cedarSecondaryComponent(cedar.CedarSecondaryModule module);

    lilac.LilacComponent lilacComponent(lilac.LilacModule module);

    lily.LilyComponent lilyComponent(lily.LilyModule module);

    linden.LindenComponent lindenComponent(linden.LindenModule module);

    lotus.LotusComponent lotusComponent(lotus.LotusModule module);

    /**
     * Takes no module argument.
     */
    magnolia.MagnoliaComponent magnoliaComponent();

    mallow.MallowComponent mallowComponent(mallow.MallowModule module);

    maple.MapleComponent mapleComponent(maple.MapleModule module);

    marigold.MarigoldComponent marigoldComponent(marigold.MarigoldModule module);

    mimosa.MimosaComponent mimosaComponent(mimosa.MimosaModule module);

    mint.MintComponent mintComponent(mint.MintModule module);

    myrtle.MyrtleComponent myrtleComponent(myrtle.MyrtleModule module);

    nettle.NettleComponent nettleComponent(nettle.NettleModule module);

    oak.OakComponent oakComponent(oak.OakModule module);

    olive.OliveComponent oliveComponent(olive.OliveModule module);

    onyx.OnyxComponent onyxComponent(onyx.OnyxModule module);

    orchid.OrchidComponent orchidComponent(orchid.OrchidModule module);

    alder.AlderComponent alderComponent(alder.AlderModule module);

    palm.PalmComponent palmComponent(palm.PalmModule module);

    pansy.PansyComponent pansyComponent(pansy.PansyModule module);

    /**
     * Also takes the RefundsActivityHolder besides its module.
     */
    pearl.PearlComponent pearlComponent(pearl.PearlModule module, app.refunds2.RefundsActivityHolder refundsActivityHolder);

    peony.PeonySecondaryComponent peonySecondaryComponent(peony.PeonySecondaryModule module);

    pine.PineComponent pineComponent(pine.PineModule module);

    poplar.PoplarComponent poplarComponent(poplar.PoplarModule module);

    poppy.PoppyComponent poppyComponent(poppy.PoppyModule module);

    /**
     * Its module ActivityModule2 also backs ConfigFactory's SearchAnalytics binding.
     */
    ActivitySubcomponent activitySubcomponent(ActivityModule2 module);

    primrose.PrimroseComponent primroseComponent(primrose.PrimroseModule module);

    quartz.QuartzComponent quartzComponent(quartz.QuartzModule module);

    reed.ReedComponent reedComponent(reed.ReedModule module);

    peony.PeonyComponent peonyComponent(peony.PeonyModule module);

    rose.RoseComponent roseComponent(rose.RoseModule module);

    rowan.RowanComponent rowanComponent(rowan.RowanModule module);

    ruby.RubyComponent rubyComponent(ruby.RubyModule module);

    saffron.SaffronComponent saffronComponent(saffron.SaffronModule module);

    /**
     * Also takes the RefundsActivityHolder besides its module.
     */
    sage.SageComponent sageComponent(sage.SageModule module, app.refunds2.RefundsActivityHolder refundsActivityHolder);

    sapphire.SapphireComponent sapphireComponent(sapphire.SapphireModule module);

    sorrel.SorrelComponent sorrelComponent(sorrel.SorrelModule module);

    spruce.SpruceComponent spruceComponent(spruce.SpruceModule module);

    tansy.TansyComponent tansyComponent(tansy.TansyModule module);

    vellatia.Injector vellaTiaInjector(app.vellatia.di.VellaTiaModule module);

    teak.TeakComponent teakComponent(teak.TeakModule module);

    thistle.ThistleComponent thistleComponent(thistle.ThistleModule module);

    /**
     * Also takes the RefundsActivityHolder besides its module.
     */
    thyme.ThymeComponent thymeComponent(thyme.ThymeModule module, app.refunds2.RefundsActivityHolder refundsActivityHolder);

    ticketdetails.TicketDetailsInjector ticketDetailsInjector(ticketdetails.TicketDetailsModule module);

    tulip.TulipComponent tulipComponent(tulip.TulipModule module);

    violet.VioletComponent violetComponent(violet.VioletModule module);

    FeatureComponent featureComponent(FeatureModule module);

    spruce.SpruceSecondaryComponent spruceSecondaryComponent(spruce.SpruceSecondaryModule module);

    /**
     * The App instance must be given through application() before build().
     */
    interface Builder {
        Builder application(App application);

        AppComponent build();
    }
}
