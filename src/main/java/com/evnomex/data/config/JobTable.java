package com.evnomex.data.config;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.table.RowTable;
import com.evnomex.game.RewardItem;
import com.evnomex.proto.ResourceEntry;
import com.evnomex.proto.ResourceType;
import java.util.Arrays;

/** The jobs (tasks) by id, with their rewards. */
public class JobTable extends RowTable<AllianceConfigRow> {
	public JobTable() {
		super(AllianceConfigRow.class);
	}

	/** Each reward item carries the picture that the item table gives it. */
	@Override
	protected void added(AllianceConfigRow job) {
		for (RewardItem item : job.rewards)
			item.icon = ConfigManager.getInstance().getItemTable(false).getItem(item.itemId).icon;
	}

	/** The resources column, "type:amount;type:amount" (eResType numbers), becomes the row's resource entries. */
	@Override
	protected void parseRow(int row, String[] items) {
		super.parseRow(row, items);
		if (row == 0)
			return;
		int column = Arrays.asList(header).indexOf("resources");
		if (column < 0 || column >= items.length)
			return;
		AllianceConfigRow job = schemes.get(schemes.size() - 1);
		for (String entry : items[column].trim().split(";")) {
			String[] parts = entry.split(":");
			if (parts.length == 2)
				job.resources.add(ResourceEntry.newBuilder().setType(ResourceType.forNumber(Integer.parseInt(parts[0].trim())))
						.setAmount(Integer.parseInt(parts[1].trim())).build());
		}
	}
}
