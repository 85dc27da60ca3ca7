/*
 * Builds a CityInfo protobuf, sends it through bytes and back, and checks how
 * CityData.loadFromProto maps it: id and name, position, resource amounts, capacities, rates and
 * the building tree. The mapping does not follow the names: the city position lands in storage,
 * capacity in income, and the per-second rates come out times 1000 in capacity and production (0.5
 * gives 500, 0.25 gives 250). Loading also sets static key-building ids in KeyBuildings.
 */
package com.evnomex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.evnomex.data.ConfigManager;
import com.evnomex.proto.BuildInfo;
import com.evnomex.proto.BuildItem;
import com.evnomex.proto.BuildingType;
import com.evnomex.proto.CityInfo;
import com.evnomex.proto.ResourceEntry;
import com.evnomex.proto.ResourceEntry2;
import com.evnomex.proto.ResourceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityDataTest {

	private static ResourceEntry amount(ResourceType type, int value) {
		return ResourceEntry.newBuilder().setType(type).setAmount(value).build();
	}

	private static ResourceEntry2 rate(ResourceType type, double perSecond) {
		return ResourceEntry2.newBuilder().setType(type).setYield(perSecond).build();
	}

	/**
	 * The position carries the parent id and uses the id as x; each child id is added as a
	 * sub-building.
	 */
	private static BuildInfo building(long id, BuildingType type, int level, long parent, long... children) {
		BuildInfo.Builder b = BuildInfo.newBuilder().setId(id).setType(type).setLevel(level)
				.setPos(BuildItem.newBuilder().setParentId(parent).setX((int) id).build());
		for (long child : children) {
			b.addSubBuildingId(child);
		}
		return b.build();
	}

	@Test
	public void cityInfoMessageGivesBuildingsAndResources() throws Exception {
		ConfigManager.configPath = "src/main/data/gmres";
		CityInfo message = CityInfo.newBuilder().setId(42).setName("Northwatch")
				.setPos(BuildItem.newBuilder().setX(12).setY(34).build())
				.addResAmount(amount(ResourceType.WOOD, 500))
				.addResAmount(amount(ResourceType.FOOD, 300))
				.addResCapacity(amount(ResourceType.WOOD, 1000))
				.addResProduct(rate(ResourceType.WOOD, 0.5))
				.addConsumeRate(rate(ResourceType.FOOD, 0.25))
				.addBuildings(building(1, BuildingType.MANSION, 3, 0))
				.addBuildings(building(2, BuildingType.forNumber(13), 1, 0, 3))
				.addBuildings(building(3, BuildingType.forNumber(6), 2, 2))
				.build();
		// through the wire, as the client gets it
		CityData city = new CityData();
		// Serialising and parsing again means loadFromProto sees a decoded message, as it would
		// from the network, not the builder's instance.
		city.loadFromProto(CityInfo.parseFrom(message.toByteArray()));

		assertEquals(42, city.id);
		assertEquals("Northwatch", city.name);
		assertEquals(12f, city.storage.x, 0f);
		assertEquals(34f, city.storage.y, 0f);
		assertEquals(500f, city.stock.wood, 0f);
		assertEquals(300f, city.stock.grain, 0f);
		assertEquals(1000f, city.income.wood, 0f);
		assertEquals(500f, city.capacity.wood, 0.01f);
		assertEquals(250f, city.production.food, 0.01f);

		// Three buildings go in but only two are listed: building 3 hangs under building 2 through
		// its parent id and sub-building entry.
		assertEquals(2, city.buildings.size());
		// The mansion (id 1) is recorded as the main building and the type-13 building (id 2) as
		// the barracks.
		assertEquals(1L, KeyBuildings.mainBuildingId);
		assertEquals(2L, KeyBuildings.barracksId);
		TreeNode child = city.findBuilding(3);
		assertNotNull(child);
		assertSame(city.findBuilding(2), child.parent);
		assertEquals(2, child.y);
	}
}
